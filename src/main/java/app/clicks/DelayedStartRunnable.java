package app.clicks;

import lantevik.streambox.activity.SingleStreamActivity;

/** Runs 600 ms after the single-stream home opened (kind 5): the storage permission is asked for. */
public class DelayedStartRunnable implements Runnable {
    public final SingleStreamActivity activity;
    public final int kind;

    public DelayedStartRunnable(SingleStreamActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            app.util.StoragePermission.requestIfMissing(activity);
        }
    }
}
