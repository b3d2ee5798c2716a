// Stand-in for the maker's theme colours of the androidx.nemosofts library (not served): white for
// the selected label, a light grey title colour readable on the dark button background.
package androidx.nemosofts.theme;

import android.content.Context;
import android.graphics.Color;

public final class ColorUtils {

    private ColorUtils() {
    }

    public static int colorWhite(Context context) {
        return Color.WHITE;
    }

    public static int colorTitle(Context context) {
        return 0xFFB0B8C4;
    }
}
