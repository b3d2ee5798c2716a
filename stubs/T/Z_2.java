// Stand-in for ViewCompat's private WeakHashMap as R8 kept it (library internal of the SideSheetBehavior lambda; compile-only).
package T;

public final class Z_2 {
    public static final java.util.WeakHashMap a = new java.util.WeakHashMap();
}
