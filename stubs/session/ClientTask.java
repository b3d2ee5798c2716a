// Stand-in for media3 MediaSessionStub's controller-callback task (library internal; compile-only).
package session;

public interface ClientTask {
    void dispatch(RemoteCallback callback, int seq) throws android.os.RemoteException;
}
