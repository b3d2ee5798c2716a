// Stand-in for Material SideSheetBehavior (not served here; only the fields the merged setState lambda reads; compile-only).
package com.google.android.material.sidesheet;

public class SideSheetBehavior {
    public java.lang.ref.WeakReference p;

    public void r(int state) {
    }
}
