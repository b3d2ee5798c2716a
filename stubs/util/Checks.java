// Stand-in for media3 androidx.media3.common.util.Assertions (library internal; compile-only).
package util;

public final class Checks {
    public static Object checkNotNull(Object value) {
        if (value == null) throw new NullPointerException();
        return value;
    }

    public static void checkState(boolean state) {
        if (!state) throw new IllegalStateException();
    }
}
