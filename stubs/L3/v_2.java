// Stand-in for Material PasswordToggleEndIconDelegate (library internal; compile-only).
package L3;

public class v_2 {
    public android.widget.EditText f;

    public void q() {
    }
}
