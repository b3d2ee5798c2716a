// Stand-in for media3 Player as seen by the analytics collector (library internal; compile-only).
package analytics;

public class PlayerHandle {
    public androidx.media3.common.Timeline snapshot() {
        return null;
    }
}
