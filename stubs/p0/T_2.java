// Stand-in for media3 Player.Listener (library internal; compile-only).
package p0;

public interface T_2 {
    void q(Object timeline, int reason);

    void m(E_2 mediaItem, int reason);
}
