// Stand-in for media3 androidx.media3.common.util.Consumer (library internal; compile-only).
package util;

public interface Consumer {
    void accept(Object value);
}
