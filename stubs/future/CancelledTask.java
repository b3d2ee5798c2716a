// Stand-in for Guava's AbstractFuture.Cancellation (library internal; compile-only).
package future;

public final class CancelledTask {
}
