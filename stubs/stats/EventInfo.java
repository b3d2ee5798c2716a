// Stand-in for media3 AnalyticsListener.EventTime (library internal; compile-only).
package stats;

public class EventInfo {
    public androidx.media3.exoplayer.source.MediaSource.MediaPeriodId mediaPeriodId;
    public androidx.media3.common.Timeline timeline;
}
