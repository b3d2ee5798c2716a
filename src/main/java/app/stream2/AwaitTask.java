/*
 * Defers one of two jobs, chosen by kind at construction, to whatever thread runs it. Kind 0
 * starts a ListenableTask and attaches a QueuedActionRunnable to its future through the direct
 * executor. The follow-up therefore runs on the thread that completes the future, or at once if
 * the future is already done. Kind 1 waits for a TaskCompletionSource's task, then passes its
 * Snapshot result to Initializer.start with the stored Context, Options and Callback.
 */
package app.stream2;

import android.content.Context;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

import app.player.QueuedActionRunnable;
import bootstrap.Snapshot;
import callback.Callback;
import com.google.common.util.concurrent.MoreExecutors;
import ref.WeakHolder;
import setup.Initializer;
import setup.Options;

public final class AwaitTask implements Runnable {

    public final int kind;
    public final Object owner;

    public final Object task;
    /**
     * Kind 0 stores the two AtomicBoolean flags in context and state; kind 1 stores the Context
     * and the Options there.
     */
    public final Object context;

    public final Object listener;
    public final Object state;

    public AwaitTask(WeakHolder holder, ListenableTask listenableTask, AtomicBoolean firstFlag, DelayedAction delayedAction, AtomicBoolean secondFlag) {
        this.kind = 0;
        this.owner = holder;
        this.task = listenableTask;
        this.context = firstFlag;
        this.listener = delayedAction;
        this.state = secondFlag;
    }

    public AwaitTask(Initializer initializer, TaskCompletionSource taskCompletionSource, Context context, Options options, Callback callback) {
        this.kind = 1;
        this.owner = initializer;
        this.task = taskCompletionSource;
        this.context = context;
        this.state = options;
        this.listener = callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                WeakHolder holder = (WeakHolder) this.owner;
                // Throws NullPointerException for a null holder before the task starts, rather
                // than later inside the listener.
                holder.getClass();
                ((ListenableTask) this.task).run().addListener(new QueuedActionRunnable(holder, (AtomicBoolean) this.context, (DelayedAction) this.listener, (AtomicBoolean) this.state, 1), MoreExecutors.directExecutor());
                break;
            }
            default: {
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.task;
                Context context = (Context) this.context;
                Options options = (Options) this.state;
                Callback callback = (Callback) this.listener;
                Initializer initializer = (Initializer) this.owner;
                initializer.getClass();
                try {
                    // Tasks.await blocks until the task settles and throws IllegalStateException
                    // on the main thread. A failed task surfaces as ExecutionException and is
                    // rethrown unchecked, as is an interrupt.
                    initializer.start(context, (Snapshot) Tasks.await(taskCompletionSource.getTask()), options, callback);
                    break;
                } catch (InterruptedException | ExecutionException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
