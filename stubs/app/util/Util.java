// Stand-in for media3 Util (library internal; compile-only).
package app.util;

public final class Util {
    public static final int SDK_INT = android.os.Build.VERSION.SDK_INT;

    public static String getTrackTypeString(int trackType) {
        return String.valueOf(trackType);
    }
}
