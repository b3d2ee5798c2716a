// Stand-in for media3 HlsSampleStreamWrapper (library internal; compile-only).
package app.period;

public class MediaPeriod {
    public androidx.media3.exoplayer.source.TrackGroupArray trackGroups;

    public void assertPrepared() {
    }
}
