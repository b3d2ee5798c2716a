// Stand-in for media3 IMediaController.Stub.Proxy (library internal; compile-only).
package mediasession;

public class MediaControllerProxy implements IMediaController {
    /**
     * Null here; media3 returns the remote binder.
     */
    public android.os.IBinder asBinder() {
        return null;
    }

    public void onConnected(int seq, android.os.Bundle connectionResult) throws android.os.RemoteException {
    }

    public void onDisconnected() throws android.os.RemoteException {
    }
}
