// Stand-in for Guava's SettableFuture (library internal; compile-only).
package future;

public class TaskFuture extends TaskWrapper {
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    public boolean setResult(Object value) {
        return false;
    }
}
