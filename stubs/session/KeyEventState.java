// Stand-in for media3 MediaSession.ControllerInfo (library internal; compile-only).
package session;

public class KeyEventState {
    public androidx.media.MediaSessionManager.RemoteUserInfo remoteUserInfo;
}
