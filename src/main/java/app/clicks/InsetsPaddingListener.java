package app.clicks;

import android.view.View;

/**
 * Pads a screen's root view by its window insets. The case index tells
 * which screen installed the listener.
 */
public final class InsetsPaddingListener implements T.x_2 {
    /**
     * Chosen at construction and never changed, so one instance always takes the same branch.
     */
    public final int caseIndex;

    public InsetsPaddingListener(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    /**
     * Every branch does the same work. It reads the insets through f(7) on the a field, replaces
     * the view's padding with them, and returns the object it received. The branches differ only
     * in their screen label, so changing the padding rule means changing every branch alike.
     */
    @Override
    public final T.G0_2 g(View view, T.G0_2 windowInsets) {
        // Indexes 0 to 28 have their own case. Any other value, negative ones included, lands in
        // default.
        switch (caseIndex) {
            case 0: // NetworkSpeedActivity
            {
                L.d_2 insets = windowInsets.a.f(7);
                // View.setPadding takes left, top, right and bottom in that order, so a, b, c and
                // d go to those sides. The call overwrites any padding from the layout rather than
                // adding to it. An inset of 24 on top replaces a layout top padding of 16 instead
                // of making 40.
                view.setPadding(insets.a, insets.b, insets.c, insets.d);
                // Returned as received, with nothing changed here.
                return windowInsets;
            }
            case 1: // NotificationsActivity
            {
                L.d_2 insets = windowInsets.a.f(7);
                view.setPadding(insets.a, insets.b, insets.c, insets.d);
                return windowInsets;
            }
            case 2: // NotificationsWebActivity
            {
                L.d_2 insets = windowInsets.a.f(7);
                view.setPadding(insets.a, insets.b, insets.c, insets.d);
                return windowInsets;
            }
            case 3: // OpenVPNActivity
            {
                L.d_2 insets = windowInsets.a.f(7);
                view.setPadding(insets.a, insets.b, insets.c, insets.d);
                return windowInsets;
            }
            case 4: // PlaylistActivity
            {
                L.d_2 insets = windowInsets.a.f(7);
                view.setPadding(insets.a, insets.b, insets.c, insets.d);
                return windowInsets;
            }
            case 5: // ProfileActivity
            {
                L.d_2 insets = windowInsets.a.f(7);
                view.setPadding(insets.a, insets.b, insets.c, insets.d);
                return windowInsets;
            }
            case 6: // RadioActivity
            {
                L.d_2 insets = windowInsets.a.f(7);
                view.setPadding(insets.a, insets.b, insets.c, insets.d);
                return windowInsets;
            }
            case 7: // SearchActivity
            {
                L.d_2 insets = windowInsets.a.f(7);
                view.setPadding(insets.a, insets.b, insets.c, insets.d);
                return windowInsets;
            }
            case 8: // SelectPlayerActivity
            {
                L.d_2 insets = windowInsets.a.f(7);
                view.setPadding(insets.a, insets.b, insets.c, insets.d);
                return windowInsets;
            }
            case 9: // SeriesActivity
            {
                L.d_2 insets = windowInsets.a.f(7);
                view.setPadding(insets.a, insets.b, insets.c, insets.d);
                return windowInsets;
            }
            case 10: // SettingActivity
            {
                L.d_2 insets = windowInsets.a.f(7);
                view.setPadding(insets.a, insets.b, insets.c, insets.d);
                return windowInsets;
            }
            case 11: // SettingAutomationActivity
            {
                L.d_2 insets = windowInsets.a.f(7);
                view.setPadding(insets.a, insets.b, insets.c, insets.d);
                return windowInsets;
            }
            case 12: // SettingClearDataActivity
            {
                L.d_2 insets = windowInsets.a.f(7);
                view.setPadding(insets.a, insets.b, insets.c, insets.d);
                return windowInsets;
            }
            case 13: // SettingFormatActivity
            {
                L.d_2 insets = windowInsets.a.f(7);
                view.setPadding(insets.a, insets.b, insets.c, insets.d);
                return windowInsets;
            }
            case 14: // SettingGeneralActivity
            {
                L.d_2 insets = windowInsets.a.f(7);
                view.setPadding(insets.a, insets.b, insets.c, insets.d);
                return windowInsets;
            }
            case 15: // SettingMultiScreenActivity
            {
                L.d_2 insets = windowInsets.a.f(7);
                view.setPadding(insets.a, insets.b, insets.c, insets.d);
                return windowInsets;
            }
            case 16: // SettingPlayerActivity
            {
                L.d_2 insets = windowInsets.a.f(7);
                view.setPadding(insets.a, insets.b, insets.c, insets.d);
                return windowInsets;
            }
            case 17: // SettingTimeFormatActivity
            {
                L.d_2 insets = windowInsets.a.f(7);
                view.setPadding(insets.a, insets.b, insets.c, insets.d);
                return windowInsets;
            }
            case 18: // SettingUIActivity
            {
                L.d_2 insets = windowInsets.a.f(7);
                view.setPadding(insets.a, insets.b, insets.c, insets.d);
                return windowInsets;
            }
            case 19: // SignInActivity
            {
                L.d_2 insets = windowInsets.a.f(7);
                view.setPadding(insets.a, insets.b, insets.c, insets.d);
                return windowInsets;
            }
            case 20: // SignInCodeActivity
            {
                L.d_2 insets = windowInsets.a.f(7);
                view.setPadding(insets.a, insets.b, insets.c, insets.d);
                return windowInsets;
            }
            case 21: // SignInDeviceActivity
            {
                L.d_2 insets = windowInsets.a.f(7);
                view.setPadding(insets.a, insets.b, insets.c, insets.d);
                return windowInsets;
            }
            case 22: // SingleStreamActivity
            {
                L.d_2 insets = windowInsets.a.f(7);
                view.setPadding(insets.a, insets.b, insets.c, insets.d);
                return windowInsets;
            }
            case 23: // TrialAccountActivity
            {
                L.d_2 insets = windowInsets.a.f(7);
                view.setPadding(insets.a, insets.b, insets.c, insets.d);
                return windowInsets;
            }
            case 24: // UsersListActivity
            {
                L.d_2 insets = windowInsets.a.f(7);
                view.setPadding(insets.a, insets.b, insets.c, insets.d);
                return windowInsets;
            }
            case 25: // WebActivity
            {
                L.d_2 insets = windowInsets.a.f(7);
                view.setPadding(insets.a, insets.b, insets.c, insets.d);
                return windowInsets;
            }
            case 26: // BlackPantherActivity
            {
                L.d_2 insets = windowInsets.a.f(7);
                view.setPadding(insets.a, insets.b, insets.c, insets.d);
                return windowInsets;
            }
            case 27: // ChristmasActivity
            {
                L.d_2 insets = windowInsets.a.f(7);
                view.setPadding(insets.a, insets.b, insets.c, insets.d);
                return windowInsets;
            }
            case 28: // GlossyActivity
            {
                L.d_2 insets = windowInsets.a.f(7);
                view.setPadding(insets.a, insets.b, insets.c, insets.d);
                return windowInsets;
            }
            default: // HalloweenActivity
            {
                L.d_2 insets = windowInsets.a.f(7);
                view.setPadding(insets.a, insets.b, insets.c, insets.d);
                return windowInsets;
            }
        }
    }
}
