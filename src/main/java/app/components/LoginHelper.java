package app.components;

import android.app.Activity;

/** The screen and the saved URL (or playlist name) of a saved-user login. */
public class LoginHelper {
    public final Activity activity;
    public final String url;

    public LoginHelper(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }
}
