// Stand-in for media3 MediaSessionLegacyStub (library internal; compile-only).
package G1;

public class S_2 {
    public Object k;

    public static void F(Object sessionCompat, java.util.List queue) {
    }
}
