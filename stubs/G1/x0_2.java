// Stand-in for media3 PlayerWrapper (library internal; compile-only).
package G1;

public class x0_2 {
    public v0_2 X() {
        return null;
    }

    public p0.Q_2 b0() {
        return null;
    }
}
