// Stand-in for CoordinatorLayout's private insets fields (mLastInsets, mDrawStatusBarBackground) as R8 kept them (library internal; compile-only).
package F;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public Object F_3;
    public boolean G;

    public CoordinatorLayout(android.content.Context context) {
        super(context);
    }
}
