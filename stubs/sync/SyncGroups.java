// Stand-in for media3-ui's SurfaceSyncGroup factory (library internal; compile-only).
package sync;

public final class SyncGroups {
    public static android.window.SurfaceSyncGroup create() {
        return new android.window.SurfaceSyncGroup("exo-sync");
    }
}
