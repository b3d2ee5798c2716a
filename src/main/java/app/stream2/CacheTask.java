/*
 * Runs one loader-side step chosen by kind. Kind 0 checks a pending request and may clear the
 * loader's pending flag. Every other kind schedules the request on the loader's dispatcher, each
 * with its own fixed arguments and wrapped task.
 */
package app.stream2;

import app.stream.TaskDispatcher;
import listeners.PlayTask;

public final class CacheTask implements Runnable {

    public final int kind;
    public final Loader owner;

    /**
     * Passed unchanged to the loader checks in kind 0 and to dispatcher.schedule in every other
     * kind.
     */
    public final Request request;

    public CacheTask(Loader loader, Request request, int kind) {
        this.kind = kind;
        this.owner = loader;
        this.request = request;
    }

    @Override
    public final void run() {
        Loader loader = this.owner;
        // Kinds outside 0 to 8, including negative ones, take the default branch, which schedules
        // exactly as kind 6 does.
        switch (this.kind) {
            case 0:
                // A released loader is left alone. While pending, an already loaded request ends
                // the task early; otherwise pending is cleared only when tryRetry returns true, so
                // a failed retry leaves it set for a later run.
                if (!loader.isReleased()) {
                    if (loader.pending) {
                        Request request = this.request;
                        if (Loader.isLoaded(request)) {
                            return;
                        }
                        if (loader.tryRetry(request)) {
                            loader.pending = false;
                        }
                    }
                    // Throws NullPointerException if the loader has no handler; reached whether or
                    // not pending was set.
                    loader.handler.getClass();
                }
                break;
            case 1:
                // The scheduling cases differ only in their literal arguments and the
                // TaskDispatcher they build; keep each kind's values together when editing.
                this.owner.dispatcher.schedule(this.request, Integer.MIN_VALUE, 9, Dispatcher.wrap(new TaskDispatcher(22)));
                break;
            case 2:
                this.owner.dispatcher.schedule(this.request, Integer.MIN_VALUE, 7, Dispatcher.wrap(new TaskDispatcher(18)));
                break;
            case 3:
                this.owner.dispatcher.schedule(this.request, Integer.MIN_VALUE, 12, Dispatcher.wrap(new TaskDispatcher(21)));
                break;
            case 4:
                this.owner.dispatcher.schedule(this.request, Integer.MIN_VALUE, 11, Dispatcher.wrap(new TaskDispatcher(16)));
                break;
            case 5:
                this.owner.dispatcher.schedule(this.request, Integer.MIN_VALUE, 3, Dispatcher.wrap(new TaskDispatcher(28)));
                break;
            case 6:
                this.owner.dispatcher.schedule(this.request, Integer.MIN_VALUE, 1, Dispatcher.wrap(new TaskDispatcher(13)));
                break;
            // Cases 7 and 8 are identical. The dispatcher is null-checked before it is captured in
            // the PlayTask.
            case 7: {
                Dispatcher dispatcher = this.owner.dispatcher;
                Request request = this.request;
                dispatcher.getClass();
                dispatcher.schedule(request, Integer.MIN_VALUE, 1, Dispatcher.wrap(new PlayTask(4, dispatcher, request)));
                break;
            }
            case 8: {
                Dispatcher dispatcher = this.owner.dispatcher;
                Request request = this.request;
                dispatcher.getClass();
                dispatcher.schedule(request, Integer.MIN_VALUE, 1, Dispatcher.wrap(new PlayTask(4, dispatcher, request)));
                break;
            }
            default:
                this.owner.dispatcher.schedule(this.request, Integer.MIN_VALUE, 1, Dispatcher.wrap(new TaskDispatcher(13)));
                break;
        }
    }
}
