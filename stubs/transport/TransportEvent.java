// Stand-in for Google datatransport's EventInternal (library internal; compile-only).
package transport;

public class TransportEvent {
}
