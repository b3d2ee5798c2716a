// Stand-in for CoordinatorLayout's private insets fields (mLastInsets, mDrawStatusBarBackground) as R8 kept them (library internal; compile-only).
package coordinator;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public Object lastInsets;
    public boolean drawStatusBarBackground;

    public CoordinatorLayout(android.content.Context context) {
        super(context);
    }
}
