// Stand-in for media3 MediaSessionImpl (library internal; compile-only).
package session;

public class KeyDispatcher {
    public EventQueue eventQueue;
    public InsetsSink insetsSink;

    /**
     * Fixed false here; media3's turns true after release.
     */
    public boolean isReleased() {
        return false;
    }

    public boolean canHandle(KeyEventState controller) {
        return false;
    }

    public boolean dispatchKeyEvent(android.view.KeyEvent event, boolean doubleTap, boolean fromNotification) {
        return false;
    }
}
