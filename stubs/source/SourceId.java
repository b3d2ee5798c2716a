// Stand-in for media3 MediaSource.MediaPeriodId (library internal; compile-only).
package source;

public class SourceId {
}
