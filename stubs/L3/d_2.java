// Stand-in for Material ClearTextEndIconDelegate (library internal; compile-only).
package L3;

public class d_2 {
    public android.widget.EditText i;

    public void q() {
    }
}
