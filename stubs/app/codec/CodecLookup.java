// Stand-in for media3 MediaCodecUtil (library internal; compile-only).
package app.codec;

public final class CodecLookup {
    public static String alternativeMimeType(androidx.media3.common.Format format) {
        return null;
    }
}
