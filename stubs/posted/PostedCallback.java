// Stand-in for an unidentified library callback that ActivityActionRunnable kind 6 runs (library internal; compile-only).
package posted;

public class PostedCallback {
    public void t() {
    }
}
