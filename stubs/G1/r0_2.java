// Stand-in for media3 MediaSessionStub.MediaItemsPlayerTask (library internal; compile-only).
package G1;

public interface r0_2 {
    void a(x0_2 player, s_2 controller, java.util.List items);
}
