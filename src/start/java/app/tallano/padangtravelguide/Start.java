/*
 * Drives the app in a JVM without a device. The stub server comes up first, then ServerSetup hands
 * back a started MainActivity. The window's view tree is walked to print visible non-empty texts,
 * and the same tree is drawn into a PNG. Native graphics mode is what lets draw produce real
 * pixels.
 */
package app.tallano.padangtravelguide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import app.tallano.padangtravelguide.activity.MainActivity;

/**
 * The start, not a test: runs the stub server and the app's launcher, MainActivity, under
 * Robolectric, lets the home screen load, prints the texts it shows and writes
 * target/home-screen.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // Started before the activity, so requests made while the home screen loads have a server
        // to reach.
        ServerSetup.start();
        System.out.println("Stub server at " + System.getProperty("api.url"));
        MainActivity activity = ServerSetup.startMain();
        View root = activity.getWindow().getDecorView();
        System.out.println("Home screen shows:");
        printTexts(root);
        // Sized to the decor view's laid-out size; a width or height of 0 would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/home-screen.png");
        // try-with-resources closes the stream even if compress throws.
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // Hidden views are skipped together with all their children; isShown also checks every
        // ancestor's visibility.
        if (!view.isShown()) {
            return;
        }
        // Buttons and other TextView subclasses print too; empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        // Depth-first in child order, so texts print in view-tree order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
