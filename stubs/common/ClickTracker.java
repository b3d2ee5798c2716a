// Stand-in for media3 DefaultAnalyticsCollector.MediaPeriodQueueTracker (library internal; compile-only).
package common;

public class ClickTracker {
    public Object items;
    public Object current;
    public Object next;
    public Object playing;
    public Object period;

    public static media.MediaTrack resolve(analytics.PlayerHandle player, Object queue, media.MediaTrack reading, timeline.Period period) {
        return null;
    }

    public void update(media.Track timeline) {
    }
}
