// Stand-in for Google datatransport's SynchronizationGuard (library internal; compile-only).
package storage;

public class GuardedStore implements persistence.EventStore {
    public void runGuarded(session.EventDispatch criticalSection) {
    }
}
