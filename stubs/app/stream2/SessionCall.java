// Stand-in for media3 MediaSessionImpl.RemoteControllerTask (library internal; compile-only).
package app.stream2;

public interface SessionCall {
    void send(ControllerCallback callback, int seq) throws android.os.RemoteException;
}
