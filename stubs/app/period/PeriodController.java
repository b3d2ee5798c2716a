// Stand-in for media3 HlsMediaPeriod (library internal; compile-only).
package app.period;

public class PeriodController {
    public int pendingCount;
    public MediaPeriod[] periods = new MediaPeriod[0];
    public androidx.media3.exoplayer.source.TrackGroupArray trackGroups;
    public Callback callback;

    // Stand-in for media3 MediaPeriod.Callback.
    public static class Callback {
        public void onPrepared(Object period) {
        }

        public void onContinueLoadingRequested(Object source) {
        }
    }
}
