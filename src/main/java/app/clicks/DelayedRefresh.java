package app.clicks;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import androidx.nemosofts.material.Toasty;

/**
 * Runs after a settings screen saved (0 multi-screen, 2 player, 3 time format): the save button
 * comes back, the progress goes and a toast confirms.
 */
public class DelayedRefresh implements Runnable {
    public final Activity activity;
    public final int kind;

    public DelayedRefresh(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.findViewById(2131362901).setVisibility(View.VISIBLE);
        activity.findViewById(2131362584).setVisibility(View.GONE);
        Toasty.makeText(activity, "Save Data", Toast.LENGTH_LONG);
    }
}
