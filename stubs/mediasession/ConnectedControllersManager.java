// Stand-in for media3 ConnectedControllersManager (library internal; compile-only).
package mediasession;

public class ConnectedControllersManager {
    public final Object lock = new Object();

    public void e(ControllerTask task) {
    }

    /**
     * Always false, unlike media3, which checks added controllers.
     */
    public boolean isConnected(ControllerInfo controller) {
        return false;
    }

    public void addController(android.os.IBinder token, ControllerInfo controller, SessionCommands sessionCommands, androidx.media3.common.Player.Commands playerCommands) {
    }

    public SequencedFutureManager getSequencedFutureManager(ControllerInfo controller) {
        return null;
    }
}
