// Stand-in for a Material datepicker internal (library internal; not served here; compile-only).
package com.google.android.material.datepicker;

public class l_2 {
    public void g() {
    }
}
