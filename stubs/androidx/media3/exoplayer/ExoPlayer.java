// Stand-in for media3 ExoPlayer (media3 is not served here): a player engine is not rebuilt; this one renders nothing and only keeps the item, position and play state the app sets.
package androidx.media3.exoplayer;

import androidx.media3.common.MediaItem;

public class ExoPlayer implements androidx.media3.common.Player {
    private MediaItem mediaItem;
    private long positionMs;
    private boolean playing;
    /** The added listeners; the stand-in never fails by itself, so a caller reports errors to them. */
    public final java.util.List<Listener> listeners = new java.util.ArrayList<>();

    protected ExoPlayer() {
    }

    @Override
    public void setMediaItem(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
        positionMs = 0L;
    }

    public MediaItem getCurrentMediaItem() {
        return mediaItem;
    }

    @Override
    public void prepare() {
    }

    @Override
    public void play() {
        playing = mediaItem != null;
    }

    @Override
    public void pause() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void seekTo(long positionMs) {
        this.positionMs = Math.max(0L, positionMs);
    }

    public long getCurrentPosition() {
        return positionMs;
    }

    @Override
    public void release() {
        playing = false;
        mediaItem = null;
    }

    @Override
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    // Stand-in for ExoPlayer.Builder.
    public static final class Builder {
        public Builder(android.content.Context context) {
        }

        public ExoPlayer build() {
            return new ExoPlayer();
        }
    }
}
