// Stand-in for media3 SynchronousMediaCodecAdapter.Factory (library internal; compile-only).
package app.tasks;

public class DelayedAction implements app.codec.CodecAdapterFactory {
    public DelayedAction(int kind) {
    }

    @Override
    public app.codec.CodecAdapter createAsyncAdapter(app.clicks.MediaRequest configuration) throws java.io.IOException {
        return new app.codec.CodecAdapter();
    }
}
