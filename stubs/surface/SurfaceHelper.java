// Stand-in for media3-ui AttachedSurfaceControl.applyTransactionOnDraw call (library internal; compile-only).
package surface;

public final class SurfaceHelper {
    public static boolean apply(android.view.AttachedSurfaceControl control, android.view.SurfaceControl.Transaction transaction) {
        return control.applyTransactionOnDraw(transaction);
    }
}
