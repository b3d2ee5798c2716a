package app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.helper.ConfigHelper;
import lantevik.streambox.R;
import lantevik.streambox.activity.LocalStorageActivity;
import lantevik.streambox.activity.MainActivity;
import lantevik.streambox.activity.PlaylistActivity;
import lantevik.streambox.activity.SelectPlayerActivity;
import lantevik.streambox.activity.SingleStreamActivity;

/** Screen helpers shared by the activities. */
public class AppUtils {

    static final int[] BACKGROUNDS = {R.drawable.bg_theme_0, R.drawable.bg_theme_1, R.drawable.bg_theme_2,
            R.drawable.bg_theme_3, R.drawable.bg_theme_4, R.drawable.bg_theme_5, R.drawable.bg_theme_6, R.drawable.bg_theme_7};

    /** The screen background of the app theme ("is_theme", 0-7). */
    public static int getBackgroundRes(Context context) {
        int theme = new ConfigHelper(context, 16).preferences.getInt("is_theme", 0);
        return BACKGROUNDS[theme >= 0 && theme < BACKGROUNDS.length ? theme : 0];
    }

    /**
     * Opens the home screen of the stored login type as a fresh task and closes the calling
     * screen; nobody logged in opens the login-method menu.
     */
    public static void goHome(Activity activity) {
        Class<?> home;
        switch (new ConfigHelper(activity, 16).getPlaylistType()) {
            case "one_ui":
            case "stream":
                home = MainActivity.class;
                break;
            case "playlist":
                home = PlaylistActivity.class;
                break;
            case "single_stream":
                home = SingleStreamActivity.class;
                break;
            case "videos":
                home = LocalStorageActivity.class;
                break;
            default:
                home = SelectPlayerActivity.class;
        }
        Intent intent = new Intent(activity, home);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("from", "");
        activity.startActivity(intent);
        activity.finish();
    }
}
