// Stand-in for media3 HlsSampleStreamWrapper (library internal; compile-only).
package app.period;

public class MediaPeriod {
    public app.loader.TrackGroupArray trackGroups;

    public void assertPrepared() {
    }
}
