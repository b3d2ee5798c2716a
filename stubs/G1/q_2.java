// Stand-in for media3 MediaSession.ConnectionResult (library internal; compile-only).
package G1;

public class q_2 {
    public B0_2 a;
    public p0.Q_2 b;
    public R3.L_2 c;
    public R3.L_2 d;
}
