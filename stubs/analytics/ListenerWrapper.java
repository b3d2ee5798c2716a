// Stand-in for media3 MediaSourceList.ForwardingEventListener (library internal; compile-only).
package analytics;

public class ListenerWrapper {
    public Handler handler;

    // Stand-in for the MediaSourceList holder of the analytics collector.
    public static class Handler {
        public Object analytics;
    }
}
