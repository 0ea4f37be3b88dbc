/*
 * Gives the Robolectric tests one shared server and a way to wait for the app. start launches one
 * ApiServer and publishes its base URL in two system properties; the static server field keeps it
 * for the whole JVM, so later tests reuse the server and its data. startMain builds MainActivity,
 * then blocks in waitForHome, which polls waitFor until every Home section is filled. start must
 * run before any activity is built.
 */
package app.tallano.padangtravelguide;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.Callable;

import app.tallano.padangtravelguide.activity.MainActivity;
import org.robolectric.Robolectric;
import stubserver.ApiServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: starts the stub server once per JVM, points the app's settings (api.url and
 * script.url) at it before the app's first request, and waits for the app's callbacks.
 */
public class ServerSetup {
    /**
     * Null until the first start. Being static, it outlives each test, so every test in the JVM
     * shares this server and its data.
     */
    public static ApiServer server;

    public static ApiServer start() throws Exception {
        if (server == null) {
            // Port 0 lets the server take any free port, which getPort then reports.
            server = ApiServer.start(0);
            String url = "http://127.0.0.1:" + server.getPort() + "/";
            System.setProperty("api.url", url);
            System.setProperty("script.url", url);
        }
        return server;
    }

    /** Starts the app's launcher and waits for Home. */
    public static MainActivity startMain() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForHome(a);
        return a;
    }

    /** Waits until Home has shown all five of the server's answers. */
    public static void waitForHome(MainActivity a) throws Exception {
        // Home counts as shown once the shimmer placeholder is gone, the about title is visible,
        // both event lists are loaded and the carousel's inner ViewPager has an adapter.
        waitFor(() -> a.findViewById(R.id.shimmer_view_container).getVisibility() == View.GONE
                && a.findViewById(R.id.title_home_about).getVisibility() == View.VISIBLE
                && loaded(a.findViewById(R.id.recycler_main_event)) && loaded(a.findViewById(R.id.recycler_event_now))
                && ((ViewPager) ((ViewGroup) a.findViewById(R.id.carouselView)).getChildAt(0)).getAdapter() != null);
    }

    /**
     * A list set to GONE also counts as loaded, so a Home with no events still satisfies
     * waitForHome.
     */
    private static boolean loaded(RecyclerView list) {
        return list.getAdapter() != null || list.getVisibility() == View.GONE;
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling first runs whatever the app has posted to the main looper, so a callback that
            // arrived since the last round is applied before the check. The 10 ms sleep gives
            // background work time between rounds.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the app");
            }
            Thread.sleep(10);
        }
    }
}
