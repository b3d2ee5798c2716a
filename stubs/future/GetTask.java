// Stand-in for Guava's ListenableFuture (library internal; compile-only).
package future;

public interface GetTask {
}
