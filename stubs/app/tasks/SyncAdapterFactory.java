// Stand-in for media3 SynchronousMediaCodecAdapter.Factory (library internal; compile-only).
package app.tasks;

public class SyncAdapterFactory implements app.codec.CodecAdapterFactory {
    public SyncAdapterFactory(int kind) {
    }

    @Override
    public app.codec.CodecAdapter createAdapter(app.codec.CodecAdapterConfiguration configuration) throws java.io.IOException {
        // Ignores the configuration; media3's factory creates and configures a MediaCodec.
        return new app.codec.CodecAdapter();
    }
}
