// Stand-in for media3 DefaultAnalyticsCollector.MediaPeriodQueueTracker (library internal; compile-only).
package common;

public class MediaPeriodQueueTracker {
    public Object items;
    public Object current;
    public Object next;
    public Object playing;
    public Object period;

    public static androidx.media3.exoplayer.source.MediaSource.MediaPeriodId resolve(androidx.media3.common.Player player, Object queue, androidx.media3.exoplayer.source.MediaSource.MediaPeriodId reading, androidx.media3.common.Timeline.Period period) {
        return null;
    }

    public void update(androidx.media3.common.Timeline timeline) {
    }
}
