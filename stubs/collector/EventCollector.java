// Stand-in for media3 DefaultAnalyticsCollector (library internal; compile-only).
package collector;

public class EventCollector {
    public androidx.media3.common.Player player;
    public common.MediaPeriodQueueTracker tracker;

    public void onLoadError(Integer windowIndex, androidx.media3.exoplayer.source.MediaSource.MediaPeriodId mediaPeriodId, Exception error) {
    }
}
