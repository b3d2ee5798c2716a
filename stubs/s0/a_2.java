// Stand-in for media3 androidx.media3.common.util.Log (library internal; compile-only).
package s0;

public final class a_2 {
    public static final Object b = new Object();

    public static String a(String message, Throwable error) {
        return message;
    }

    public static void o(String tag, String message) {
    }

    public static void h(String tag, String message, Throwable error) {
    }
}
