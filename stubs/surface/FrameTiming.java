// Stand-in for media3-ui's SurfaceControl.Transaction factory (library internal; compile-only).
package surface;

public final class FrameTiming {
    public static android.view.SurfaceControl.Transaction newTransaction() {
        return new android.view.SurfaceControl.Transaction();
    }
}
