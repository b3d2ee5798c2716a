// Stand-in for Google datatransport's backend that decorates events (library internal; compile-only).
package backend;

public class DecoratingBackend implements registry.TransportBackend {
    public transport.TransportEvent decorate(transport.TransportEvent event) {
        return event;
    }
}
