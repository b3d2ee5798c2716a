// Stand-in for media3 MediaCodecInfo (library internal; compile-only).
package app.codec;

public class CodecInfo {
    public String mimeType;

    public boolean supportsFormat(app.playback.TrackFormat format, boolean checkPerformance) {
        return false;
    }

    public boolean supportsAdaptation(app.playback.TrackFormat format) {
        return false;
    }
}
