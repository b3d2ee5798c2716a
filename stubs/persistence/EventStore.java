// Stand-in for Google datatransport's EventStore (library internal; compile-only).
package persistence;

public interface EventStore {
}
