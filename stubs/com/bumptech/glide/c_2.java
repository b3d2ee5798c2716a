// Stand-in for helpers that R8 relocated into com.bumptech.glide (not Glide; the maker's window
// set-up helpers called at the top of onCreate, a preferences getter, and, as an instance, emoji2's
// metadata loader callback). Outside code, not served by any registry.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public abstract class c_2 {

    /** emoji2 MetadataRepoLoaderCallback.onFailed. */
    public abstract void B(Throwable throwable);

    private static void hide(Activity activity, int types) {
        Window window = activity.getWindow();
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        controller.hide(types);
    }

    /** Hides the status bar (full screen; it shows again on a swipe). */
    public static void u(Activity activity) {
        hide(activity, WindowInsetsCompat.Type.statusBars());
    }

    /** Hides the navigation bar (it shows again on a swipe). */
    public static void v(Activity activity) {
        hide(activity, WindowInsetsCompat.Type.navigationBars());
    }

    /** Keeps the soft keyboard closed when a screen with text fields opens. */
    public static void w(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /** Lays the screen out in the locale's direction (right to left for RTL languages). */
    public static void I(Activity activity) {
        activity.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);
    }

    /** Keeps the screen on while the (player) screen is shown. */
    public static void r(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /** Firebase Messaging's preferences file. */
    public static SharedPreferences q(Context context) {
        return context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
    }
}
