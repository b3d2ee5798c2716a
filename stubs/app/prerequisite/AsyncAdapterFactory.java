// Stand-in for media3 AsynchronousMediaCodecAdapter.Factory (library internal; compile-only).
package app.prerequisite;

public class AsyncAdapterFactory implements app.codec.CodecAdapterFactory {
    public AsyncAdapterFactory(int kind, app.codec.CodecSupplier callbackThread, app.codec.CodecSupplier queueingThread) {
    }

    @Override
    public app.codec.CodecAdapter createAdapter(app.codec.CodecAdapterConfiguration configuration) throws java.io.IOException {
        // Returns an empty adapter here, while media3 creates and configures a MediaCodec.
        return new app.codec.CodecAdapter();
    }
}
