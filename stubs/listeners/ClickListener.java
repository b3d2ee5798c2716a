// Stand-in for the media3 MediaSessionStub "play" lambda (library internal; compile-only).
package listeners;

public class ClickListener {
    public ClickListener(int kind, Object dispatcher, Object request) {
    }
}
