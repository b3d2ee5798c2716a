// Stand-in for media3 MediaCodecAdapter.Configuration (library internal; compile-only).
package app.codec;

public class CodecAdapterConfiguration {
    public Object format;
}
