// Stand-in for Guava Futures.immediateVoidFuture (library internal; compile-only).
package concurrent;

public final class CompletedResult implements PendingResult {
    public static final CompletedResult DONE = new CompletedResult();

    @Override
    public void addListener(Runnable listener, java.util.concurrent.Executor executor) {
    }
}
