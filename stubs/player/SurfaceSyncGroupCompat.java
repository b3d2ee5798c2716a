// Stand-in for media3-ui PlayerView.SurfaceSyncGroupCompatV34 (library internal; compile-only).
package player;

public class SurfaceSyncGroupCompat {
    public android.window.SurfaceSyncGroup syncGroup;
}
