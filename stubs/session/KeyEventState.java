// Stand-in for media3 MediaSession.ControllerInfo (library internal; compile-only).
package session;

public class KeyEventState {
    public player.ExoLiveRef liveRef;
}
