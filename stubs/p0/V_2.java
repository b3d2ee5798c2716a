// Stand-in for media3 Player (library internal; compile-only).
package p0;

public class V_2 {
    public boolean F(int command) {
        return false;
    }

    public k0_2 L() {
        return new k0_2();
    }

    public void s(k0_2 parameters) {
    }
}
