// Stand-in for media3 ConnectedControllersManager's SequencedFutureManager (library internal; compile-only).
package G1;

public class z0_2 {
    public int c() {
        return 0;
    }
}
