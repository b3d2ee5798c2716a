// Stand-in for Guava's AbstractFuture (library internal; compile-only).
package future;

public class TaskWrapper {
    public volatile Object state;

    public boolean setFuture(com.google.common.util.concurrent.ListenableFuture future) {
        return false;
    }

    public boolean setFailure(Throwable throwable) {
        return false;
    }
}
