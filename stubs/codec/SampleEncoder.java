// Stand-in for media3 CueEncoder (library internal; compile-only).
package codec;

public final class SampleEncoder {
    public static byte[] encode(long durationUs, java.util.List cues) {
        return new byte[0];
    }
}
