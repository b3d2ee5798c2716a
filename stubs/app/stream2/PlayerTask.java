// Stand-in for media3 MediaSessionStub.ControllerPlayerTask (library internal; compile-only).
package app.stream2;

public interface PlayerTask {
    void apply(PlayerWrapper player, ControllerRecord controller);
}
