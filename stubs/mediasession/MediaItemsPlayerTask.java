// Stand-in for media3 MediaSessionStub.MediaItemsPlayerTask (library internal; compile-only).
package mediasession;

public interface MediaItemsPlayerTask {
    void run(PlayerWrapper player, ControllerInfo controller, java.util.List items);
}
