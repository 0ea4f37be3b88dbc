/*
 * Tests MainActivity's Home and Profile tabs and the sign-in flow through the GoogleSignIn library
 * class on the test classpath. signIn selects the Profile tab while signed out, takes the sign-in
 * intent the app starts for a result, and answers it with account extras. After that, the app has
 * stored the server's user id in AppPreference and shows ProfileFragment. Expected values are read
 * from server.data while holding its lock, the same lock taken whenever these tests change that
 * data.
 */
package app.tallano.padangtravelguide.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.tallano.padangtravelguide.R;
import app.tallano.padangtravelguide.ServerSetup;
import app.tallano.padangtravelguide.activity.MainFragment.HomeFragment;
import app.tallano.padangtravelguide.activity.MainFragment.ProfileFragment;
import app.tallano.padangtravelguide.helper.AppPreference;
import app.tallano.padangtravelguide.retrofit.Client;
import app.tallano.padangtravelguide.retrofit.Service;
import stubserver.ApiServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ServerSetup.start();
    }

    private static BottomNavigationView nav(Activity a) {
        return a.findViewById(R.id.navigation);
    }

    private static Fragment shown(MainActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Finds the id the server gave to the user with this email. get() throws if no user has it.
     */
    private int serverId(String email) {
        synchronized (server.data) {
            return server.data.users.stream().filter(u -> u.email.equals(email)).findFirst().get().id;
        }
    }

    /**
     * Selecting Profile while signed out must leave Home shown and start the sign-in activity for
     * a result; that started intent is returned. The waitFor with a condition that is always true
     * just runs the looper once.
     */
    private static Intent signInIntent(MainActivity a) throws Exception {
        nav(a).setSelectedItemId(R.id.navigation_profile);
        ServerSetup.waitFor(() -> true);
        assertTrue(shown(a) instanceof HomeFragment);
        return shadowOf(a).getNextStartedActivityForResult().intent;
    }

    /**
     * The extras are the ones GoogleSignIn.getSignedInAccountFromIntent reads, so the app receives
     * an account with this email and the name "Rina Putri".
     */
    private static MainActivity signIn(String email) throws Exception {
        MainActivity a = ServerSetup.startMain();
        shadowOf(a).receiveResult(signInIntent(a), Activity.RESULT_OK, new Intent()
                .putExtra(GoogleSignIn.EXTRA_EMAIL, email).putExtra(GoogleSignIn.EXTRA_DISPLAY_NAME, "Rina Putri")
                .putExtra(GoogleSignIn.EXTRA_GIVEN_NAME, "Rina").putExtra(GoogleSignIn.EXTRA_FAMILY_NAME, "Putri")
                .putExtra(GoogleSignIn.EXTRA_PHOTO_URL, "http://127.0.0.1/p.png"));
        ServerSetup.waitFor(() -> shown(a) instanceof ProfileFragment);
        return a;
    }

    /**
     * Going back to Home and then to Profile again makes the profile tab load afresh.
     */
    private static void reopenProfile(MainActivity a) throws Exception {
        nav(a).setSelectedItemId(R.id.navigation_home);
        ServerSetup.waitForHome(a);
        nav(a).setSelectedItemId(R.id.navigation_profile);
        ServerSetup.waitFor(() -> shown(a) instanceof ProfileFragment);
    }

    @Test // job 1
    public void startsOnHomeWithHomeAndProfileTabs() throws Exception {
        MainActivity a = ServerSetup.startMain();
        assertTrue(shown(a) instanceof HomeFragment);
        assertNotNull(nav(a).getMenu().findItem(R.id.navigation_home));
        assertNotNull(nav(a).getMenu().findItem(R.id.navigation_profile));
    }

    @Test // job 12
    public void signInStoresServerIdShowsProfileAndNeedsNoSecondSignIn() throws Exception {
        String email = "rina" + System.nanoTime() + "@mail.test";
        MainActivity a = signIn(email);
        assertEquals(serverId(email), new AppPreference(a).getIdProfile());
        assertEquals("Rina Putri", text(a.getWindow().getDecorView(), R.id.profile_name_txt));
        assertEquals(email, text(a.getWindow().getDecorView(), R.id.profile_email_txt));
        reopenProfile(a);
        // After reopening the tab, no second sign-in activity is started, because the account was
        // kept.
        assertNull(shadowOf(a).getNextStartedActivityForResult());
    }

    @Test // job 12, cancelled
    public void cancelledSignInStaysHome() throws Exception {
        MainActivity a = ServerSetup.startMain();
        // A cancelled answer carries no data. The app must stay on Home with no stored id, which
        // reads as 0.
        shadowOf(a).receiveResult(signInIntent(a), Activity.RESULT_CANCELED, null);
        ServerSetup.waitFor(() -> true);
        assertTrue(shown(a) instanceof HomeFragment);
        assertEquals(0, new AppPreference(a).getIdProfile());
    }

    @Test // jobs 13 and 7
    public void profileListsLovedPlacesAndItsHeartUnlikes() throws Exception {
        MainActivity a = signIn("love" + System.nanoTime() + "@mail.test");
        int id = new AppPreference(a).getIdProfile();
        // A new user has loved nothing yet, so the profile first shows its no-data layout.
        ServerSetup.waitFor(() -> a.findViewById(R.id.nodata_layout).getVisibility() == View.VISIBLE);
        String no, name, desc;
        synchronized (server.data) {
            // The second place is used. Its number, name and description are read from the
            // server's own data to compare with the row.
            no = server.data.places.get(1).get("no").getAsString();
            name = server.data.places.get(1).get("nama_tempat").getAsString();
            desc = server.data.places.get(1).get("deskripsi").getAsString();
        }
        // The like goes straight through the Service, so the profile only shows it after
        // reopenProfile reloads it.
        Client.createService(Service.class).likePlace(id, no).execute();
        reopenProfile(a);
        RecyclerView list = a.findViewById(R.id.recycler_place_user);
        ServerSetup.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(name, text(row, R.id.place_name_txt));
        // The row's category text is expected to show the place's description.
        assertEquals(desc, text(row, R.id.place_category_txt));
        row.findViewById(R.id.image_love).performClick();
        ServerSetup.waitFor(() -> "Like removed".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (server.data) {
            // After the heart is tapped, the server's like set for this place must no longer hold
            // the user's id.
            assertFalse(server.data.likes.get(no).contains(id));
        }
    }

    @Test // job 13, the server failing
    public void profileServerErrorShowsNoData() throws Exception {
        // An empty place object is added to the server's places for the failing case. The finally
        // block removes it, so later tests on the shared server see normal data.
        JsonObject broken = new JsonObject();
        synchronized (server.data) {
            server.data.places.add(broken);
        }
        try {
            MainActivity a = signIn("fail" + System.nanoTime() + "@mail.test");
            ServerSetup.waitFor(() -> a.findViewById(R.id.nodata_layout).getVisibility() == View.VISIBLE);
        } finally {
            synchronized (server.data) {
                server.data.places.remove(broken);
            }
        }
    }

    @Test // job 14
    public void signOutClearsAccountAndRestartsMain() throws Exception {
        MainActivity a = signIn("out" + System.nanoTime() + "@mail.test");
        // Signing out must clear the stored id back to 0, leave GoogleSignIn with no last account,
        // and start MainActivity again.
        a.findViewById(R.id.sign_out_btn).performClick();
        assertEquals(0, new AppPreference(a).getIdProfile());
        assertNull(GoogleSignIn.getLastSignedInAccount(a));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
