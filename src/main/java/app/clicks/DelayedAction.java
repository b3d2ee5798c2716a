package app.clicks;

import android.content.Intent;

import lantevik.streambox.activity.AddSingleURLActivity;
import lantevik.streambox.activity.SingleStreamActivity;

/**
 * Runs shortly after a single URL was saved (kind 1, or kind 0 from handleResult): the
 * single-stream home opens in place of the add screen.
 */
public class DelayedAction implements Runnable {
    public final AddSingleURLActivity activity;
    public final int kind;

    public DelayedAction(AddSingleURLActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        activity.startActivity(new Intent(activity, SingleStreamActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        activity.finish();
    }
}
