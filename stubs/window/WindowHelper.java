// Stand-in for the maker's window set-up helpers called at the top of onCreate (outside code, not
// served by any registry).
package window;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public final class WindowHelper {

    private WindowHelper() {
    }

    private static void hide(Activity activity, int types) {
        Window window = activity.getWindow();
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        controller.hide(types);
    }

    /** Hides the status bar (full screen; it shows again on a swipe). */
    public static void hideStatusBar(Activity activity) {
        hide(activity, WindowInsetsCompat.Type.statusBars());
    }

    /** Hides the navigation bar (it shows again on a swipe). */
    public static void hideNavigationBar(Activity activity) {
        hide(activity, WindowInsetsCompat.Type.navigationBars());
    }

    /** Keeps the soft keyboard closed when a screen with text fields opens. */
    public static void hideKeyboard(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /** Lays the screen out in the locale's direction (right to left for RTL languages). */
    public static void useLocaleLayoutDirection(Activity activity) {
        activity.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);
    }

    /** Keeps the screen on while the (player) screen is shown. */
    public static void keepScreenOn(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
