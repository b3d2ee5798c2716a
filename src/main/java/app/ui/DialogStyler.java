package app.ui;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;

/** Small shared helpers for preferences, bundles, labels and dialog windows. */
public class DialogStyler {

    /** Whether the boolean preference (def when unset) equals expected. */
    public static boolean matchesBoolean(SharedPreferences prefs, String key, boolean def, Boolean expected) {
        return Boolean.valueOf(prefs.getBoolean(key, def)).equals(expected);
    }

    public static Bundle createBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static String buildHoursLabel(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static void setWindowBackground(Dialog dialog, int colorRes) {
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(colorRes);
        }
    }
}
