// Stand-in for media3 HlsSampleStreamWrapper.Callback (library internal; compile-only).
package app.loader;

public interface PlaybackListener {
    void onContinueLoadingRequested(LoadableSource source);
}
