// Stand-in for media3 androidx.media3.common.PlaybackException (media3 is not served here).
package androidx.media3.common;

public class PlaybackException extends Exception {
    public PlaybackException(String message) {
        super(message);
    }
}
