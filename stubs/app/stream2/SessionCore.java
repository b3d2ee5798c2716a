// Stand-in for media3 MediaSessionImpl (library internal; compile-only).
package app.stream2;

public class SessionCore {
    public android.os.Handler handler;
    public PlayerWrapper player;

    public boolean isReleased() {
        return false;
    }
}
