// Stand-in for media3 androidx.media3.common.util.Log with its private lock (library internal; compile-only).
package media3;

public final class Log {
    public static final Object lock = new Object();

    public static String appendThrowableString(String message, Throwable error) {
        return message;
    }

    public static void o(String tag, String message) {
    }

    public static void e(String tag, String message, Throwable error) {
    }
}
