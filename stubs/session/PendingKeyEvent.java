// Stand-in for media3 MediaSessionImpl.MediaPlayPauseKeyHandler (library internal; compile-only).
package session;

public class PendingKeyEvent {
    public KeyDispatcher dispatcher;
    public Object pending;
}
