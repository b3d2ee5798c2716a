// Stand-in for media3 MediaCodecInfo (library internal; compile-only).
package app.codec;

public class CodecInfo {
    public String mimeType;

    public boolean supportsFormat(androidx.media3.common.Format format, boolean checkPerformance) {
        return false;
    }

    public boolean supportsAdaptation(androidx.media3.common.Format format) {
        return false;
    }
}
