// Stand-in for media3 AnalyticsListener.EventTime (library internal; compile-only).
package stats;

public class EventInfo {
    public source.SourceId sourceId;
    public androidx.media3.common.Timeline track;
}
