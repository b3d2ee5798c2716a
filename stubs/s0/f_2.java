// Stand-in for media3 androidx.media3.common.util.Consumer (library internal; compile-only).
package s0;

public interface f_2 {
    void accept(Object value);
}
