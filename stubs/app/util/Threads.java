// Stand-in for media3 Util.postOrRun (library internal; compile-only).
package app.util;

public final class Threads {
    public static boolean postOrRun(android.os.Handler handler, Runnable runnable) {
        return handler.post(runnable);
    }
}
