// Stand-in for media3 MediaSessionImpl (library internal; compile-only).
package G1;

public class C_2 {
    public x0_2 t;
    public H h = new H();
    public R3.L_2 y;
    public R3.L_2 z;
    public R3.e0_2 r;
    public J j = new J();
    public android.os.Bundle A;
    public boolean x;
    public Object e;

    public static boolean j(s_2 controller) {
        return false;
    }

    public boolean i() {
        return false;
    }

    public q_2 l(s_2 controller) {
        return null;
    }

    // Stand-in for media3 MediaSessionLegacyStub as seen from MediaSessionImpl.
    public static class H {
        public K k = new K();
    }

    // Stand-in for the MediaSessionCompat holder whose token is read.
    public static class K {
        public Object s;
    }

    // Stand-in for media3 MediaSession (its extras holder).
    public static class J {
        public G0_2 a;
    }
}
