// Stand-in for media3 DashSegmentIndex (library internal; compile-only).
package app.stream;

public interface SegmentIndex {
    long getIndex(long timeUs, long periodDurationUs);

    long getStartTime(long segmentNum);

    long getDuration(long segmentNum, long periodDurationUs);

    app.segment.RangedUri getSegment(long segmentNum);

    long getFirstIndex();

    long getFirstAvailableIndex(long periodDurationUs, long nowUnixTimeUs);

    long adjustSeekPosition(long periodDurationUs);

    long resolveSeekRange(long periodDurationUs, long nowUnixTimeUs);

    long getNextAvailableTime(long periodDurationUs, long nowUnixTimeUs);

    boolean isExplicit();
}
