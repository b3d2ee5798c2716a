/*
 * Starts every activity listed in the package's manifest under Robolectric, after signing in with
 * "one_ui", and fails if any of them throws while starting. Failures are collected per screen
 * instead of stopping at the first one, so a single run names every broken screen. One intent
 * carries all the extras that the detail and player screens read, and every screen gets it.
 */
package lantevik.streambox;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/** Every screen of the manifest starts, for a signed-in account, without an exception. */
@RunWith(RobolectricTestRunner.class)
public class ScreensStartTest {

    @Test
    public void everyScreenStarts() throws Exception {
        // This class does not extend TestSupport.WithServer, so it starts its own server and stops
        // it in the finally block even when a start fails.
        StandInServer server = TestSupport.startServer();
        List<String> failures = new ArrayList<>();
        try {
            TestSupport.signIn(RuntimeEnvironment.getApplication(), server, "one_ui");
            ActivityInfo[] screens = RuntimeEnvironment.getApplication().getPackageManager()
                    .getPackageInfo("lantevik.streambox", PackageManager.GET_ACTIVITIES).activities;
            // the extras the callers of the detail and player screens always pass
            Intent extras = new Intent().putExtra("stream_id", "1001").putExtra("stream_name", "The Long Road")
                    .putExtra("series_id", "5001").putExtra("series_name", "Office Days")
                    .putExtra("video_name", "The Long Road").putExtra("video_url", server.base + "movie/demo/demo123/1001.mp4");
            // Each activity is built, created, started and resumed through setup() with the same
            // intent.
            for (ActivityInfo info : screens) {
                // Catching Throwable also collects errors such as a missing class or a failed view
                // inflation, not only exceptions.
                try {
                    Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), extras).setup();
                } catch (Throwable e) {
                    failures.add(info.name + ": " + e);
                }
            }
        } finally {
            server.stop();
        }
        // The message lists one failing screen per line as "class: error"; the assertion passes
        // only when the list is empty.
        assertEquals(String.join("\n", failures), 0, failures.size());
    }
}
