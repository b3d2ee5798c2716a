// Stand-in for media3 androidx.media3.common.util.Consumer (library internal; compile-only).
package app.util;

public interface PlayerEvent {
    void accept(Object value);
}
