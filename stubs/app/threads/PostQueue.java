// Stand-in for an unidentified library's serial executor (library internal; compile-only).
package app.threads;

public class PostQueue {
    public void post(Runnable runnable) {
    }
}
