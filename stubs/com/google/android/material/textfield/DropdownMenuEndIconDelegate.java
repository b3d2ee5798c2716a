// Stand-in for Material DropdownMenuEndIconDelegate (library internal; compile-only).
package com.google.android.material.textfield;

public class DropdownMenuEndIconDelegate {
    public void showHideDropdown() {
    }
}
