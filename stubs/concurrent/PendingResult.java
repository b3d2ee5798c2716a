// Stand-in for Guava ListenableFuture (library internal; compile-only).
package concurrent;

public interface PendingResult {
    void addListener(Runnable listener, java.util.concurrent.Executor executor);
}
