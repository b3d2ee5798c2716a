// Stand-in for Material PasswordToggleEndIconDelegate (library internal; compile-only).
package com.google.android.material.textfield;

public class PasswordToggleEndIconDelegate {
    public android.widget.EditText editText;

    public void refreshIconState() {
    }
}
