// Stand-in for a MediaRouter dialog (library internal; not served here; compile-only).
package androidx.mediarouter.app;

public class e_2 {
    public void dismiss() {
    }
}
