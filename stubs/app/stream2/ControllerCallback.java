// Stand-in for media3 MediaSession.ControllerCb (library internal; compile-only).
package app.stream2;

public class ControllerCallback {
    public void notifyTracks(int seq, androidx.media3.common.Tracks tracks) throws android.os.RemoteException {
    }
}
