// Stand-in for androidx.webkit WebMessagePortImpl as merged by R8 (library internal; compile-only).
package webkit;

public class WebMessagePortImpl {
    public Object boundaryInterface;

    public WebMessagePortImpl(int kind, boolean flag) {
    }
}
