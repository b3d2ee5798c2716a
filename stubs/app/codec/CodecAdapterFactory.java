// Stand-in for media3 MediaCodecAdapter.Factory (library internal; compile-only).
package app.codec;

public interface CodecAdapterFactory {
    CodecAdapter createAsyncAdapter(app.clicks.MediaRequest configuration) throws java.io.IOException;
}
