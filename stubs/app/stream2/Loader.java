// Stand-in for media3 MediaSessionImpl (library internal; compile-only).
package app.stream2;

public class Loader {
    public boolean pending;
    public android.os.Handler handler;
    public Dispatcher dispatcher;
    public Target player;

    public static boolean isLoaded(Request request) {
        return false;
    }

    /**
     * Always false here, unlike media3, which reports whether the session was released.
     */
    public boolean isReleased() {
        return false;
    }

    public boolean tryRetry(Request request) {
        return false;
    }

    public Object load(Request request, collect.ArrayItemList items, int index, long positionMs) {
        return null;
    }

    public Object loadPeriod(Request request, collect.ArrayItemList items) {
        return null;
    }

    public void release(Request request) {
    }

    public void onRequest(Request request) {
    }
}
