/*
 * Tests the love list and the comment screen against the shared server. Each test reaches its
 * screen from Home: open taps an icon on the first place card and checks which activity it
 * started. Users are created straight through the Retrofit Service, and a signed-in state comes
 * only from writing an id into AppPreference before the activity is built. Row lookups go through
 * row and text, which turn a row that is not yet laid out into empty text, so waitFor keeps
 * polling instead of throwing.
 */
package app.tallano.padangtravelguide.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.tallano.padangtravelguide.R;
import app.tallano.padangtravelguide.ServerSetup;
import app.tallano.padangtravelguide.activity.bottomfragment.UnloginFragment;
import app.tallano.padangtravelguide.helper.AppPreference;
import app.tallano.padangtravelguide.retrofit.Client;
import app.tallano.padangtravelguide.retrofit.Service;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest {
    private Service api;

    @Before
    public void setUp() throws Exception {
        ServerSetup.start();
        api = Client.createService(Service.class);
    }

    /**
     * Signs up through signGoogle with an email made unique by System.nanoTime, so each call
     * creates a new account on the shared server. It returns the id from the JSON answer; the
     * family name is always "Lee", so "Budi" shows as "Budi Lee".
     */
    private int user(String name) throws Exception {
        return new JSONObject(api.signGoogle(name + System.nanoTime() + "@x.id", name, "Lee", "").execute()
                .body().string()).getInt("id");
    }

    // Builds Home, taps the view on the first place card and returns the intent it started.
    private Intent open(int id, Class<?> target) throws Exception {
        RecyclerView picker = ServerSetup.startMain().findViewById(R.id.picker);
        picker.findViewHolderForAdapterPosition(0).itemView.findViewById(id).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(target.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Counts from the end: fromEnd 1 gives position n - 1, the last item. The list is scrolled to
     * the end and the looper idled so that holder is bound. If it still has no holder, a fresh
     * empty View is returned, which text reads as "".
     */
    private View row(RecyclerView r, int fromEnd) {
        int n = r.getAdapter().getItemCount();
        r.scrollToPosition(n - 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder h = r.findViewHolderForAdapterPosition(n - fromEnd);
        return h == null ? new View(r.getContext()) : h.itemView;
    }

    private String text(View v, int id) {
        TextView t = v.findViewById(id);
        return t == null ? "" : t.getText().toString();
    }

    /**
     * Opens the comment screen from the comment icon on the first place card, then waits until the
     * comment list has an adapter, meaning the first load answered.
     */
    private CommentActivity comments() throws Exception {
        CommentActivity a = Robolectric.buildActivity(CommentActivity.class, open(R.id.image_comment, CommentActivity.class)).setup().get();
        RecyclerView r = a.findViewById(R.id.recycler_comment);
        ServerSetup.waitFor(() -> r.getAdapter() != null);
        return a;
    }

    @Test
    public void loveCountListsUsersWhoLovedThePlace() throws Exception {
        // The place id is taken from the love-count intent, so the likes below land on the same
        // place the activity will load.
        Intent intent = open(R.id.text_love, LikeUserActivity.class);
        String place = intent.getStringExtra("idPlace");
        for (String name : new String[]{"Ani", "Budi"}) {
            api.likePlace(user(name), place).execute();
        }
        LikeUserActivity a = Robolectric.buildActivity(LikeUserActivity.class, intent).setup().get();
        RecyclerView r = a.findViewById(R.id.recycler_love);
        ServerSetup.waitFor(() -> r.getAdapter() != null);
        // Budi likes after Ani, so Budi is expected in the last row and Ani in the row before it.
        assertEquals("Budi Lee", text(row(r, 1), R.id.love_user_txt));
        assertEquals("Ani Lee", text(row(r, 2), R.id.love_user_txt));
    }

    @Test
    public void signedInPostsSkipsEmptyAndDeletesOwnComment() throws Exception {
        // Saving the new id in AppPreference before the screen is built is what makes the screen
        // signed in as Cici.
        int me = user("Cici");
        new AppPreference(RuntimeEnvironment.getApplication()).setIdProfile(me);
        CommentActivity a = comments();
        String place = a.getIntent().getStringExtra("idPlace");
        int other = user("Dodi");
        // Twelve comments from another user make the list longer than the screen, so the scroll
        // loop below checks rows that are recycled and bound again.
        for (int i = 0; i < 12; i++) {
            api.postComment(place, other, "other").execute();
        }
        RecyclerView r = a.findViewById(R.id.recycler_comment);
        TextView edit = a.findViewById(R.id.comment_edit);
        String msg = "nice " + System.nanoTime();
        edit.setText(msg);
        a.findViewById(R.id.comment_send_btn).performClick();
        ServerSetup.waitFor(() -> "Comment added".equals(ShadowToast.getTextOfLatestToast())
                && msg.equals(text(row(r, 1), R.id.comment_txt)));
        assertEquals("Cici", text(row(r, 1), R.id.comment_user_txt));
        // Scrolls up 40 times by 40 px. At every step, each visible row must show its delete
        // button exactly when the row's author is Cici.
        for (int i = 0; i < 40; i++) {
            r.scrollBy(0, -40);
            for (int c = 0; c < r.getChildCount(); c++) {
                View v = r.getChildAt(c);
                assertEquals("Cici".equals(text(v, R.id.comment_user_txt)), v.findViewById(R.id.comment_delete_btn).isShown());
            }
        }
        // A blank message is sent. The final assertion that "Comment not added" was never shown
        // covers this send.
        edit.setText("  ");
        a.findViewById(R.id.comment_send_btn).performClick();
        // The last row is Cici's own comment, so its delete button is the one tapped. The wait
        // then needs the last row to read "other" again.
        row(r, 1).findViewById(R.id.comment_delete_btn).performClick();
        ServerSetup.waitFor(() -> "Comment deleted".equals(ShadowToast.getTextOfLatestToast())
                && "other".equals(text(row(r, 1), R.id.comment_txt)));
        synchronized (ServerSetup.server.data) {
            assertTrue(ServerSetup.server.data.comments.stream().noneMatch(c -> c.komentar.equals(msg)));
        }
        assertFalse(ShadowToast.showedToast("Comment not added"));
    }

    @Test
    public void signedOutSendShowsUnloginAndSendsNothing() throws Exception {
        CommentActivity a = comments();
        ((TextView) a.findViewById(R.id.comment_edit)).setText("hello");
        a.findViewById(R.id.comment_send_btn).performClick();
        // Signed out, because no id was stored. Sending must add an UnloginFragment.
        ServerSetup.waitFor(() -> a.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof UnloginFragment));
        // The sleep and the extra idle give any late answer time to show a toast. A count of zero
        // means nothing was sent.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
