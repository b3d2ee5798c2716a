// Stand-in for media3 MediaSessionStub (library internal; compile-only).
package G1;

public class t0_2 {
    public Z4.s_2 u;
    public java.util.Set v = new java.util.HashSet();

    public v0_2 m0(Object playerInfo) {
        return null;
    }
}
