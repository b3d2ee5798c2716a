/*
 * Turns window insets into padding: once installed as a view's insets listener, it reads the
 * system-bar insets on each dispatch and writes them into the view's padding on all four sides,
 * keeping content clear of the bars. An integer fixed at construction selects a switch branch, and
 * since all branches run the same three steps, every index, listed or not, yields identical
 * padding. The received insets object is handed back as the result, and nothing is remembered
 * between calls.
 */
package app.clicks;

import android.view.View;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Pads a screen's root view by its window insets. The case index tells
 * which screen installed the listener.
 */
public final class InsetsPaddingListener implements OnApplyWindowInsetsListener {
    /**
     * Any value outside 0 to 28, negative ones included, lands in the default branch, which
     * behaves exactly like the numbered ones.
     */
    public final int caseIndex;

    /**
     * The index is stored as given with no range check; none is needed because every possible
     * value reaches a branch that pads the view.
     */
    public InsetsPaddingListener(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    /**
     * Every branch does the same work. It reads the system-bar insets, replaces
     * the view's padding with them, and returns the object it received. The branches differ only
     * in their screen label, so changing the padding rule means changing every branch alike.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        // Each case ends in its own return, so no branch falls through into the next one.
        switch (caseIndex) {
            case 0: // NetworkSpeedActivity
            {
                // systemBars combines the status bar, navigation bar and caption bar but not the
                // keyboard or display cutout, so showing the soft keyboard does not change this
                // padding.
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                // View.setPadding takes left, top, right and bottom in that order, so left, top, right and
                // bottom go to those sides. The call overwrites any padding from the layout rather than
                // adding to it. An inset of 24 on top replaces a layout top padding of 16 instead
                // of making 40.
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                // The insets come back unconsumed, leaving them available to any further dispatch
                // the framework does, for example to child views.
                return windowInsets;
            }
            case 1: // NotificationsActivity
            {
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                // With a status bar of 24 at the top and a navigation bar of 48 at the bottom, the
                // view ends up padded 0, 24, 0, 48; if the navigation bar later sits on the right,
                // the next dispatch gives 0, 24, 48, 0.
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsets;
            }
            case 2: // NotificationsWebActivity
            {
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsets;
            }
            case 3: // OpenVPNActivity
            {
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsets;
            }
            case 4: // PlaylistActivity
            {
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsets;
            }
            case 5: // ProfileActivity
            {
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsets;
            }
            case 6: // RadioActivity
            {
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsets;
            }
            case 7: // SearchActivity
            {
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsets;
            }
            case 8: // SelectPlayerActivity
            {
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsets;
            }
            case 9: // SeriesActivity
            {
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsets;
            }
            case 10: // SettingActivity
            {
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsets;
            }
            case 11: // SettingAutomationActivity
            {
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsets;
            }
            case 12: // SettingClearDataActivity
            {
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsets;
            }
            case 13: // SettingFormatActivity
            {
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsets;
            }
            case 14: // SettingGeneralActivity
            {
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsets;
            }
            case 15: // SettingMultiScreenActivity
            {
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsets;
            }
            case 16: // SettingPlayerActivity
            {
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsets;
            }
            case 17: // SettingTimeFormatActivity
            {
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsets;
            }
            case 18: // SettingUIActivity
            {
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsets;
            }
            case 19: // SignInActivity
            {
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsets;
            }
            case 20: // SignInCodeActivity
            {
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsets;
            }
            case 21: // SignInDeviceActivity
            {
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsets;
            }
            case 22: // SingleStreamActivity
            {
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsets;
            }
            case 23: // TrialAccountActivity
            {
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsets;
            }
            case 24: // UsersListActivity
            {
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsets;
            }
            case 25: // WebActivity
            {
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsets;
            }
            case 26: // BlackPantherActivity
            {
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsets;
            }
            case 27: // ChristmasActivity
            {
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsets;
            }
            case 28: // GlossyActivity
            {
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsets;
            }
            // Runs for index 29 and for every value not matched above.
            default: // HalloweenActivity
            {
                // This branch repeats the inset read of the numbered cases; a change to the inset
                // type has to be copied here too, or screens whose index falls through would be
                // padded differently.
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsets;
            }
        }
    }
}
