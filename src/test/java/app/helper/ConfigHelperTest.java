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

import app.model.LoginError;
import app.model.LoginResult;
import app.utils.AppUtils;
import lantevik.streambox.activity.MainActivity;
import lantevik.streambox.activity.PlaylistActivity;
import lantevik.streambox.activity.SelectPlayerActivity;

@RunWith(RobolectricTestRunner.class)
public class ConfigHelperTest {

    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void loginStateIsSavedAndReadBack() {
        ConfigHelper helper = new ConfigHelper(context, 16);
        helper.setCurrentUserId("7");
        helper.setLoginDetails(new LoginResult("alice", "secret", "Active", "1900000000", "0", "2", "hi"),
                new LoginError("http://127.0.0.1:8080", "8080", "UTC"));
        helper.setLoginType("one_ui");
        helper.setUserName("alice");

        ConfigHelper again = new ConfigHelper(context, 16);
        assertEquals("one_ui", again.getPlaylistType());
        assertEquals("alice", again.getUserName());
        assertEquals("secret", again.getUserPassword());
        assertEquals("7", again.getUserId());
        assertEquals("http://127.0.0.1:8080/player_api.php", again.getApiUrl("player_api.php"));
        // the screens read the raw keys of the same file
        assertEquals("Active", context.getSharedPreferences("APPLICATION_ID_sp_streambox5", 0).getString("status", ""));
    }

    @Test
    public void homeFollowsTheStoredLoginType() {
        ConfigHelper helper = new ConfigHelper(context, 16);
        assertEquals(SelectPlayerActivity.class.getName(), homeOpened());
        helper.setLoginType("stream");
        assertEquals(MainActivity.class.getName(), homeOpened());
        helper.setLoginType("playlist");
        assertEquals(PlaylistActivity.class.getName(), homeOpened());
        helper.setLoginType("none");
        assertEquals(SelectPlayerActivity.class.getName(), homeOpened());
    }

    String homeOpened() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        AppUtils.goHome(activity);
        assertTrue(activity.isFinishing());
        return Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
}
