// Stand-in for media3 androidx.media3.common.util.Consumer (library internal; compile-only).
package event;

public interface EventSink {
    void accept(Object value);
}
