// Stand-in for media3 MediaCodecUtil (library internal; compile-only).
package app.codec;

public final class CodecLookup {
    public static String alternativeMimeType(app.playback.TrackFormat format) {
        return null;
    }
}
