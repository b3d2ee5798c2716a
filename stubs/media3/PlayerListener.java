// Stand-in for media3 Player.Listener (library internal; compile-only).
package media3;

public interface PlayerListener {
    void onTimelineChanged(Object timeline, int reason);

    void onMediaItemTransition(MediaItem mediaItem, int reason);
}
