/*
 * Loads, posts and deletes comments for the place whose id arrives in the intent, all through the
 * Service built by Client. getComments fetches the list and replaces the RecyclerView's adapter,
 * and keeps the list in comments so a delete can find the row's number. Posting and deleting share
 * the answer callback, which shows the server's message and then calls getComments, so after every
 * response the screen reloads from the server instead of editing the list locally. Posting needs a
 * non-zero profile id from AppPreference; with zero, UnloginFragment opens instead.
 */
package app.tallano.padangtravelguide.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.tallano.padangtravelguide.R;
import app.tallano.padangtravelguide.activity.bottomfragment.UnloginFragment;
import app.tallano.padangtravelguide.adapter.CommentAdapter;
import app.tallano.padangtravelguide.helper.AppPreference;
import app.tallano.padangtravelguide.helper.StaticValue;
import app.tallano.padangtravelguide.pojo.Comment;
import app.tallano.padangtravelguide.pojo.CommentResponse;
import app.tallano.padangtravelguide.retrofit.Client;
import app.tallano.padangtravelguide.retrofit.Service;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Comments on one place (extra idPlace). A signed-in user posts comments and deletes their own;
 * the list reloads after each.
 */
public class CommentActivity extends AppCompatActivity implements CommentAdapter.OnDeleteComment {
    /**
     * Read once in onCreate and sent with every get, post and delete request; it is null if the
     * intent has no such extra.
     */
    private String idPlace;
    private AppPreference appPreference;
    private RecyclerView recyclerView;
    private EditText commentEdit;
    /**
     * Last list received from the server, in the order the adapter shows it; onClickDelete indexes
     * it by adapter position, so it is always replaced together with the adapter.
     */
    private List<Comment> comments;

    /**
     * Toasts the server's message for a post or delete and reloads the list.
     */
    private final Callback<ResponseBody> answer = new Callback<ResponseBody>() {
        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            // Only a successful HTTP status is parsed for a message; an error status skips the
            // toast but still reloads.
            if (response.isSuccessful()) {
                try {
                    // The body is read as raw text and parsed as a JSON object; a body without a
                    // string message field throws JSONException, and then no toast is shown.
                    JSONObject object = new JSONObject(response.body().string());
                    Toast.makeText(CommentActivity.this, object.getString("message"), Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Runs after both success and error statuses, so the list shows the server's state
            // whether or not the post or delete took effect.
            getComments();
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        idPlace = getIntent().getStringExtra(StaticValue.DATA_PLACE_ID);
        appPreference = new AppPreference(this);

        recyclerView = findViewById(R.id.recycler_comment);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        commentEdit = findViewById(R.id.comment_edit);
        findViewById(R.id.comment_send_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendComment();
            }
        });

        // First load; the list shows nothing until this response sets an adapter.
        getComments();
    }

    /**
     * Fetches the place's comments and swaps in a new adapter; both the first load and every
     * reload after a post or delete come through here.
     */
    private void getComments() {
        Client.createService(Service.class)
                .getComment(idPlace)
                .enqueue(new Callback<CommentResponse>() {
                    @Override
                    public void onResponse(Call<CommentResponse> call, Response<CommentResponse> response) {
                        // A null body, as from an error status, leaves the previous adapter and
                        // comments untouched.
                        if (response.body() == null) {
                            return;
                        }
                        comments = response.body().getKomentar();
                        // A new adapter is set on every load instead of updating the old one, and
                        // the activity is passed as its delete listener.
                        recyclerView.setAdapter(new CommentAdapter(CommentActivity.this, comments, CommentActivity.this));
                    }

                    @Override
                    public void onFailure(Call<CommentResponse> call, Throwable t) {

                    }
                });
    }

    /**
     * Sends the typed text as a new comment for this place under the current profile id, or asks
     * the user to sign in first.
     */
    private void sendComment() {
        // Trimmed, so input of only spaces counts as empty and is not sent; "  hi " is posted as
        // "hi".
        String text = commentEdit.getText().toString().trim();
        // Profile id 0 means no signed-in user; the sign-in prompt is shown and the typed text
        // stays in the field.
        if (appPreference.getIdProfile() == 0) {
            UnloginFragment unloginFragment = new UnloginFragment();
            unloginFragment.show(getSupportFragmentManager(), unloginFragment.getTag());
        } else if (!text.isEmpty()) {
            // The field is cleared before the request is sent, so the text does not come back if
            // posting fails.
            commentEdit.setText("");
            Client.createService(Service.class)
                    .postComment(idPlace, appPreference.getIdProfile(), text)
                    .enqueue(answer);
        }
    }

    /**
     * Called by the adapter with the row position; the comment's no, together with the place id
     * and current profile id, tells the server which comment to delete.
     */
    @Override
    public void onClickDelete(View v, int pos) {
        Client.createService(Service.class)
                .deleteComment(idPlace, appPreference.getIdProfile(), comments.get(pos).getNo())
                .enqueue(answer);
    }
}
