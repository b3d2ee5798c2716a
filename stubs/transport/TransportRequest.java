// Stand-in for Google datatransport's TransportContext (library internal; compile-only).
package transport;

public class TransportRequest {
    public String backendName;
}
