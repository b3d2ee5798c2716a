// Stand-in for media3 MediaSession.ControllerCb (library internal; compile-only).
package session;

public class RemoteCallback {
    public void onCommand(int seq) throws android.os.RemoteException {
    }
}
