/*
 * Switches the main container between HomeFragment and ProfileFragment from a bottom navigation,
 * and runs Google sign-in when Profile is chosen without a signed-in user. Profile is shown only
 * when a last signed-in Google account exists and AppPreference holds a non-zero profile id.
 * Otherwise the Google sign-in screen starts, and its result comes back through onActivityResult
 * to signIn, which registers the account with the server. On a successful answer the id is stored
 * and Profile is selected again, which reruns onNavigationItemSelected, and this time the check
 * passes.
 */
package app.tallano.padangtravelguide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.Toast;

import app.tallano.padangtravelguide.R;
import app.tallano.padangtravelguide.activity.MainFragment.HomeFragment;
import app.tallano.padangtravelguide.activity.MainFragment.ProfileFragment;
import app.tallano.padangtravelguide.helper.AppPreference;
import app.tallano.padangtravelguide.retrofit.Client;
import app.tallano.padangtravelguide.retrofit.Service;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hosts Home and Profile under a bottom navigation. Profile needs a Google account and a profile
 * id; without them it starts the sign-in and stays on Home.
 */
public class MainActivity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener {
    /**
     * Request code that onActivityResult matches to recognise the sign-in result.
     */
    private static final int RC_SIGN_IN = 1;
    /**
     * Kept so signIn's callback can select Profile from code.
     */
    private BottomNavigationView navigation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(this);
        // Home is shown on every creation, including recreation, since savedInstanceState is not
        // checked.
        showFragment(new HomeFragment());
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Every item other than Home is handled as Profile.
        if (item.getItemId() == R.id.navigation_home) {
            showFragment(new HomeFragment());
            return true;
        }
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        // Both are needed: a Google account alone, without a profile id from the server, still
        // starts sign-in.
        if (account != null && new AppPreference(this).getIdProfile() != 0) {
            // The photo is passed as an empty string when the account has none.
            showFragment(new ProfileFragment().newInstance(account.getDisplayName(), photoUrl(account), account.getEmail()));
            return true;
        }
        // DEFAULT_SIGN_IN plus requestEmail, so the returned account carries the email that signIn
        // sends to the server.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        startActivityForResult(GoogleSignIn.getClient(this, gso).getSignInIntent(), RC_SIGN_IN);
        // Not selected: Home stays until the sign-in answers.
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are ignored here.
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            // A cancelled or failed sign-in leaves Home selected and shows nothing.
            if (task.isSuccessful()) {
                signIn(task.getResult());
            }
        }
    }

    /**
     * Registers the account with the server and keeps the returned id as the profile id. Selecting
     * Profile afterwards shows the profile, as the user is now signed in.
     */
    private void signIn(GoogleSignInAccount account) {
        // Sends email, given name, family name and photo URL, which is empty when there is none.
        Client.createService(Service.class)
                .signGoogle(account.getEmail(), account.getGivenName(), account.getFamilyName(), photoUrl(account))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // An error status ends here without any message.
                        if (response.isSuccessful()) {
                            try {
                                JSONObject object = new JSONObject(response.body().string());
                                // Only response_code 100 stores the id; any other code shows the
                                // server's message and leaves the profile id unchanged.
                                if (object.getInt("response_code") == 100) {
                                    new AppPreference(MainActivity.this).setIdProfile(object.getInt("id"));
                                    // Selecting the item calls onNavigationItemSelected, which now
                                    // finds both the account and a non-zero id and shows
                                    // ProfileFragment.
                                    navigation.setSelectedItemId(R.id.navigation_profile);
                                } else {
                                    Toast.makeText(MainActivity.this, object.getString("message"), Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
    }

    /**
     * Returns the photo URI as a string, or "" when the account has none, so the server and
     * ProfileFragment never get null from here.
     */
    private static String photoUrl(GoogleSignInAccount account) {
        return account.getPhotoUrl() == null ? "" : account.getPhotoUrl().toString();
    }

    private void showFragment(Fragment fragment) {
        // replace drops whatever fragment is in the container, so every tab switch builds its
        // fragment from scratch.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
