// Stand-in for media3 IMediaController.Stub.Proxy (library internal; compile-only).
package G1;

public class i_2 implements j {
    public android.os.IBinder asBinder() {
        return null;
    }

    public void k0(int seq, android.os.Bundle connectionResult) throws android.os.RemoteException {
    }

    public void l0() throws android.os.RemoteException {
    }
}
