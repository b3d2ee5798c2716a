/*
 * Holds playback parameters with fixed start and end positions. lastPosition is the only field
 * that can change after construction; it starts at 0.
 */
package app.player;

import androidx.media3.common.PlaybackParameters;

public final class PositionInfo {
    public final PlaybackParameters playbackParams;
    public long lastPosition;
    public final long startPosition;
    public final long endPosition;

    public PositionInfo(PlaybackParameters playbackParams, long startPosition, long endPosition) {
        this.playbackParams = playbackParams;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
    }
}
