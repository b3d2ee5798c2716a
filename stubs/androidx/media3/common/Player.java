// Stand-in for media3 androidx.media3.common.Player (media3 is not served here): the calls the app makes on a player.
package androidx.media3.common;

public interface Player {
    void setMediaItem(MediaItem mediaItem);

    void prepare();

    void play();

    void pause();

    void release();

    void addListener(Listener listener);

    // Stand-in for Player.Listener: every callback defaults to doing nothing.
    interface Listener {
        default void onPlayerError(PlaybackException error) {
        }
    }
}
