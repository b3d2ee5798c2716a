// Stand-in for media3 MediaSessionLegacyStub (library internal; compile-only).
package session;

public class EventQueue {
    public void post(int command, ScheduledCallback callback, androidx.media.MediaSessionManager.RemoteUserInfo remoteUserInfo, boolean trusted) {
    }
}
