// Stand-in for media3 Log (library internal; compile-only).
package app.util;

public final class Log2 {
    public static void log(String tag, String message) {
    }
}
