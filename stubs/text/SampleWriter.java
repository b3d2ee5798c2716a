// Stand-in for media3 SubtitleTranscodingTrackOutput (library internal; compile-only).
package text;

public class SampleWriter {
    public Config config;
    public util.ByteArray buffer = new util.ByteArray();
    public Output output;

    // Stand-in for media3 Format (the fields read here).
    public static class Config {
        public long offsetUs;
    }

    // Stand-in for media3 TrackOutput.
    public static class Output {
        public void writeData(int length, util.ByteArray data) {
        }

        public void writeMetadata(long timeUs, int flags, int size, int offset, Object cryptoData) {
        }
    }
}
