// Stand-in for media3 Assertions.checkNotNull (library internal; compile-only).
package s0;

public final class b_2 {
    public static Object h(Object value) {
        if (value == null) throw new NullPointerException();
        return value;
    }
}
