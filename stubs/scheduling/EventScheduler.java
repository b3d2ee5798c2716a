// Stand-in for Google datatransport's DefaultScheduler (library internal; compile-only).
package scheduling;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public class EventScheduler {
    public static final Logger LOGGER = Logger.getLogger("TransportRuntime");
    public final Map<String, registry.TransportBackend> backends = new HashMap<>();
    public persistence.EventStore store;
}
