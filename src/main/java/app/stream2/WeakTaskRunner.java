package app.stream2;

import java.lang.ref.WeakReference;

import concurrent.CompletedResult;
import concurrent.PendingResult;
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
    public final PendingResult run() {
        // If the loader has been collected, the request is dropped, but DONE is still returned.
        Loader loader = (Loader) ((WeakReference) this.reference.value).get();
        if (loader != null) {
            loader.onRequest(this.request);
        }
        return CompletedResult.DONE;
    }
}
