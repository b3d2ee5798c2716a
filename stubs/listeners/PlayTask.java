// Stand-in for the media3 MediaSessionStub "play" lambda (library internal; compile-only).
package listeners;

public class PlayTask {
    public PlayTask(int kind, Object dispatcher, Object request) {
    }
}
