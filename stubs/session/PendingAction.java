// Stand-in for Guava's ListenableFuture (library internal; compile-only).
package session;

public interface PendingAction {
}
