package app.tallano.padangtravelguide;

import android.os.Looper;

import java.util.concurrent.Callable;

import stubserver.ApiServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: starts the stub server once per JVM, points the app's settings (api.url and
 * script.url) at it before the app's first request, and waits for the app's callbacks.
 */
public class ServerSetup {
    public static ApiServer server;

    public static ApiServer start() throws Exception {
        if (server == null) {
            server = ApiServer.start(0);
            String url = "http://127.0.0.1:" + server.getPort() + "/";
            System.setProperty("api.url", url);
            System.setProperty("script.url", url);
        }
        return server;
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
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
