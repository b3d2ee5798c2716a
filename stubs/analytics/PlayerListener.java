// Stand-in for media3 MediaPeriodQueue's analytics hook (library internal; compile-only).
package analytics;

public class PlayerListener {
    public collector.EventCollector collector;
}
