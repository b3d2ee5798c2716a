// Stand-in for Google datatransport's DefaultScheduler critical-section lambda (library internal; compile-only).
package session;

public class EventDispatch {
    public EventDispatch(scheduling.EventScheduler scheduler, transport.TransportRequest request, transport.TransportEvent event, int kind) {
    }
}
