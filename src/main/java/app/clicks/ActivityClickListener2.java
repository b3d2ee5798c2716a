package app.clicks;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.player.ActivityActionRunnable;
import lantevik.streambox.R;
import lantevik.streambox.activity.NetworkSpeedActivity;

/**
 * Click handler for the network speed screen: kind 0 closes the screen,
 * any other kind shows the speed layout and starts the delayed action.
 */
public final class ActivityClickListener2 implements View.OnClickListener {
    public final int kind;
    public final NetworkSpeedActivity activity;

    public ActivityClickListener2(NetworkSpeedActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 0 closes the screen. Every other value takes the default branch.
        switch (kind) {
            case 0: {
                activity.finish();
                break;
            }
            default: {
                activity.findViewById(R.id.layout_ads_data).setVisibility(View.GONE);
                activity.findViewById(R.id.layout_speed).setVisibility(View.VISIBLE);
                // The layouts are swapped first, so the speed layout is already visible when the
                // action runs 500 ms later.
                new Handler(Looper.getMainLooper())
                        .postDelayed(new ActivityActionRunnable(activity, 23), 500);
                break;
            }
        }
    }
}
