// Stand-in for CoordinatorLayout.LayoutParams with its behavior field as R8 kept it (library internal; compile-only).
package F;

public class d_2 extends androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams {
    public Object a;

    public d_2(int width, int height) {
        super(width, height);
    }
}
