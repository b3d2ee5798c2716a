// Stand-in for a merged library class: Firestore AsyncQueue.DelayedTask (ActivityActionRunnable kind 2), a RemoteDocumentCache (its getAll) and a provider that MultiPurposeListener.c() hands on (library internals; compile-only).
package firestore;

public class DelayedTaskAndDocumentCache {
    public Object task;
    public Object scheduledFuture;
    public Object asyncQueue;

    public void markDone() {
    }

    public Object getAll(Object keys) {
        return null;
    }
}
