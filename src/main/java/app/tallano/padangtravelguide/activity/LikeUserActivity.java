/*
 * Fetches, once on creation, the users who loved the place whose id arrives in the intent, and
 * lists them with LoveAdapter in a vertical RecyclerView.
 */
package app.tallano.padangtravelguide.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import app.tallano.padangtravelguide.R;
import app.tallano.padangtravelguide.adapter.LoveAdapter;
import app.tallano.padangtravelguide.helper.StaticValue;
import app.tallano.padangtravelguide.pojo.LoveResponse;
import app.tallano.padangtravelguide.retrofit.Client;
import app.tallano.padangtravelguide.retrofit.Service;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The users who loved one place (extra idPlace).
 */
public class LikeUserActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_like_user);
        // Final so the anonymous callback can set the adapter when the response arrives.
        final RecyclerView recyclerView = findViewById(R.id.recycler_love);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The place id extra goes into the request as it is; a missing extra is passed as null.
        Client.createService(Service.class)
                .getUsersLovePlace(getIntent().getStringExtra(StaticValue.DATA_PLACE_ID))
                .enqueue(new Callback<LoveResponse>() {
                    @Override
                    public void onResponse(Call<LoveResponse> call, Response<LoveResponse> response) {
                        // A null body, as from an error status, leaves the list empty and shows no
                        // message.
                        if (response.body() != null) {
                            // The adapter is set only here, once, so the list shows nothing until
                            // the response arrives.
                            recyclerView.setAdapter(new LoveAdapter(LikeUserActivity.this, response.body().getLove()));
                        }
                    }

                    @Override
                    public void onFailure(Call<LoveResponse> call, Throwable t) {

                    }
                });
    }
}
