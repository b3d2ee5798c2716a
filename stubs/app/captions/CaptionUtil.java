// Stand-in for media3 CeaUtil (library internal; compile-only).
package app.captions;

public final class CaptionUtil {
    public static void consume(long presentationTimeUs, app.util.ByteReader seiBuffer, SampleOutput[] outputs) {
    }
}
