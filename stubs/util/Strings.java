// Stand-in for media3 Util.intToStringMaxRadix (library internal; compile-only).
package util;

public final class Strings {
    public static String fromInt(int value) {
        return Integer.toString(value, Character.MAX_RADIX);
    }
}
