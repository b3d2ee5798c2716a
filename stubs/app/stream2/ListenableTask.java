// Stand-in for media3 SequencedFutureManager task (library internal; compile-only).
package app.stream2;

public interface ListenableTask {
    concurrent.PendingResult run();
}
