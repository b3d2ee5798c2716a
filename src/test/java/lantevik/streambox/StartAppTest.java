/*
 * Runs the app from its launcher screen against a local server inside Robolectric with native
 * graphics, so views really draw. LauncherActivity is built first. Then the main looper is
 * repeatedly settled, and whenever the current screen has started another activity, that activity
 * is built from the recorded intent, for at most five hops. On the last screen the visible texts
 * of the window and of any showing dialog are gathered and printed with the server's request log.
 * The dialog or window is then drawn into a PNG. The server is stopped in finally, so a failure
 * still frees it.
 */
package lantevik.streambox;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import lantevik.streambox.activity.LauncherActivity;
import standin.StandInServer;

/**
 * The start command (README): launches LauncherActivity with the stand-in server running, follows
 * the app to the screen it reaches, prints it and saves target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    @Test
    public void startsAndShowsTheScreenItReaches() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            Activity screen = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            // At most five hops, so screens that keep starting each other cannot loop forever. The
            // loop ends early once a screen has started nothing.
            for (int hop = 0; hop < 5; hop++) {
                settle(screen);
                // getNextStartedActivity removes the intent it returns from Robolectric's record,
                // so each started intent is followed once.
                Intent next = shadowOf(screen).getNextStartedActivity();
                if (next == null) {
                    break;
                }
                // The class comes from the intent's component, so the intent must name one. The
                // intent itself is passed on so the new screen reads the same extras.
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                        .setup().get();
            }
            settle(screen);
            StringBuilder texts = new StringBuilder();
            collect(screen.getWindow().getDecorView(), texts);
            // A dialog draws into its own window, so when one is showing its texts are added and
            // its decor view is saved instead of the activity's.
            android.app.Dialog dialog = ShadowDialog.getLatestDialog();
            View shown = screen.getWindow().getDecorView();
            if (dialog != null && dialog.isShowing()) {
                collect(dialog.getWindow().getDecorView(), texts);
                shown = dialog.getWindow().getDecorView();
            }
            System.out.println("Screen reached: " + screen.getClass().getSimpleName() + "\nTexts:" + texts);
            System.out.println("Requests to the stand-in server: " + server.requests);
            assertNotNull(save(shown));
        } finally {
            server.stop();
        }
    }

    /**
     * Gives background work about two seconds: twenty rounds that run everything queued on the
     * main looper, each followed by a 100 ms sleep so other threads can post their results. The
     * activity argument is not read.
     */
    private static void settle(Activity a) throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    /**
     * Depth-first walk that appends each non-empty TextView text on its own indented line. A view
     * that is not VISIBLE is skipped together with its whole subtree.
     */
    private static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append("\n  ").append(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static File save(View v) throws Exception {
        // A view that was never laid out reports 0. A 1080 by 1920 bitmap is used then, so
        // createBitmap never gets a zero size.
        int w = v.getWidth() > 0 ? v.getWidth() : 1080;
        int h = v.getHeight() > 0 ? v.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bitmap));
        // A relative path, so the file lands under target in the working directory. That folder
        // must already exist, or FileOutputStream throws.
        File out = new File("target/start-screen.png");
        try (FileOutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("Saved " + out.getAbsolutePath());
        return out;
    }
}
