// Stand-in for Google datatransport's TransportScheduleCallback (library internal; compile-only).
package ref;

public interface TransportScheduleCallback {
}
