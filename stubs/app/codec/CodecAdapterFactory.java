// Stand-in for media3 MediaCodecAdapter.Factory (library internal; compile-only).
package app.codec;

public interface CodecAdapterFactory {
    CodecAdapter createAdapter(app.codec.CodecAdapterConfiguration configuration) throws java.io.IOException;
}
