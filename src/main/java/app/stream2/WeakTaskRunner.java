package app.stream2;

import java.lang.ref.WeakReference;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import media.Command;
import ref.WeakHolder;

/**
 * Holds the loader only weakly. The command is not kept.
 */
public final class WeakTaskRunner implements ListenableTask {

    public final WeakHolder reference;

    public final Request request;

    public WeakTaskRunner(WeakHolder holder, Request request, Command command) {
        this.reference = holder;
        this.request = request;
    }

    @Override
    public final ListenableFuture run() {
        // If the loader has been collected, the request is dropped, but a done future is still returned.
        Loader loader = (Loader) ((WeakReference) this.reference.value).get();
        if (loader != null) {
            loader.onRequest(this.request);
        }
        return Futures.immediateVoidFuture();
    }
}
