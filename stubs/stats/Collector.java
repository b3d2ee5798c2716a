// Stand-in for media3 MediaMetricsListener (library internal; compile-only).
package stats;

public class Collector {
    public boolean changed;
    public int state;
    public Sessions sessions = new Sessions();
    public java.util.HashMap durations = new java.util.HashMap();
    public java.util.HashMap counts = new java.util.HashMap();

    // Stand-in for media3 DefaultPlaybackSessionManager.
    public static class Sessions {
        /**
         * Returns null here, unlike media3, which returns a session id.
         */
        public String keyFor(androidx.media3.common.Timeline timeline, androidx.media3.exoplayer.source.MediaSource.MediaPeriodId id) {
            return null;
        }
    }
}
