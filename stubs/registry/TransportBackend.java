// Stand-in for Google datatransport's TransportBackend (library internal; compile-only).
package registry;

public interface TransportBackend {
}
