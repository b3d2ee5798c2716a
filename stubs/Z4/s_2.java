// Stand-in for media3 ConnectedControllersManager (library internal; compile-only).
package Z4;

public class s_2 {
    public final Object s = new Object();

    public void e(G1.f_2 task) {
    }

    public boolean n(G1.s_2 controller) {
        return false;
    }

    public void a(android.os.IBinder token, G1.s_2 controller, G1.B0_2 sessionCommands, p0.Q_2 playerCommands) {
    }

    public G1.z0_2 k(G1.s_2 controller) {
        return null;
    }
}
