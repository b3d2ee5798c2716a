// Stand-in for media3 SequencedFutureManager task (library internal; compile-only).
package app.stream2;

public interface ListenableTask {
    com.google.common.util.concurrent.ListenableFuture run();
}
