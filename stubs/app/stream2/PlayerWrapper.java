// Stand-in for media3 PlayerWrapper (library internal; compile-only).
package app.stream2;

public class PlayerWrapper {
    public app.engine.PlayerEngine engine = new app.engine.PlayerEngine();

    public void verifyThread() {
    }

    public void setPlaybackParameters(androidx.media3.common.PlaybackParameters params) {
    }
}
