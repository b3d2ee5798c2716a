// Stand-in for Material's MaterialCalendar, its month/year selector toggle (library internal; not served here; compile-only).
package com.google.android.material.datepicker;

public class MaterialCalendar {
    public void toggleVisibleSelector() {
    }
}
