// Stand-in for media3 HlsSampleStreamWrapper.Callback (library internal; compile-only).
package app.loader;

public interface PlaybackListener {
    void onContinueLoadingRequested(androidx.media3.exoplayer.source.SequenceableLoader source);
}
