// Stand-in for media3 MediaSessionLegacyStub (library internal; compile-only).
package mediasession;

public class MediaSessionLegacyStub {
    public Object sessionCompat;

    public static void setQueue(Object sessionCompat, java.util.List queue) {
    }
}
