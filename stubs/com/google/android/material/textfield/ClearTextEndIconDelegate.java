// Stand-in for Material ClearTextEndIconDelegate (library internal; compile-only).
package com.google.android.material.textfield;

public class ClearTextEndIconDelegate {
    public android.widget.EditText editText;

    public void refreshIconState() {
    }
}
