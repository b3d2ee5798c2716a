package app.player;

import app.playback.PlaybackParams;

/**
 * lastPosition is the only mutable field and starts at 0.
 */
public final class PositionInfo {
    public final PlaybackParams playbackParams;
    public long lastPosition;
    public final long startPosition;
    public final long endPosition;

    public PositionInfo(PlaybackParams playbackParams, long startPosition, long endPosition) {
        this.playbackParams = playbackParams;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
    }
}
