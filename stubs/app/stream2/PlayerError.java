// Stand-in for media3 SessionResult (library internal; compile-only).
package app.stream2;

public class PlayerError {
    public final int resultCode;

    public PlayerError(int resultCode) {
        this.resultCode = resultCode;
    }
}
