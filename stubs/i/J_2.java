// Stand-in for androidx.webkit WebMessagePortImpl as merged by R8 (library internal; compile-only).
package i;

public class J_2 {
    public Object t;

    public J_2(int kind, boolean flag) {
    }
}
