/*
 * Checks that AppUtils.goHome picks its destination from the stored login type. With nothing
 * stored or an unknown type the login menu opens, "stream" opens the main screen and "playlist"
 * opens the playlist home. The helper behind each check starts a fresh bare activity, calls
 * goHome, asserts the activity finishes and returns the class it started.
 */
package app.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.utils.AppUtils;
import lantevik.streambox.activity.MainActivity;
import lantevik.streambox.activity.PlaylistActivity;
import lantevik.streambox.activity.SelectPlayerActivity;

@RunWith(RobolectricTestRunner.class)
public class ConfigHelperTest {

    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void homeFollowsTheStoredLoginType() {
        ConfigHelper helper = new ConfigHelper(context, 16);
        // No login type has been written yet, so this checks the default.
        assertEquals(SelectPlayerActivity.class.getName(), homeOpened());
        helper.setLoginType("stream");
        assertEquals(MainActivity.class.getName(), homeOpened());
        helper.setLoginType("playlist");
        assertEquals(PlaylistActivity.class.getName(), homeOpened());
        helper.setLoginType("none");
        assertEquals(SelectPlayerActivity.class.getName(), homeOpened());
    }

    String homeOpened() {
        // A new activity for every call, so getNextStartedActivity sees only this call's start.
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        AppUtils.goHome(activity);
        assertTrue(activity.isFinishing());
        return Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
}
