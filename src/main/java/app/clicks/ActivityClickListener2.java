package app.clicks;

/**
 * Click handler for the network speed screen: kind 0 closes the screen,
 * any other kind shows the speed layout and starts the delayed action.
 */
public final class ActivityClickListener2 implements android.view.View.OnClickListener {
    public final int kind;
    public final lantevik.streambox.activity.NetworkSpeedActivity activity;

    public ActivityClickListener2(lantevik.streambox.activity.NetworkSpeedActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        lantevik.streambox.activity.NetworkSpeedActivity speedActivity = activity;
        // Only kind 0 closes the screen. Every other value takes the default branch.
        switch (kind) {
            case 0: {
                speedActivity.finish();
                break;
            }
            default: {
                speedActivity.findViewById(lantevik.streambox.R.id.layout_ads_data).setVisibility(android.view.View.GONE);
                speedActivity.findViewById(lantevik.streambox.R.id.layout_speed).setVisibility(android.view.View.VISIBLE);
                // The layouts are swapped first, so the speed layout is already visible when the
                // action runs 500 ms later.
                new android.os.Handler(android.os.Looper.getMainLooper())
                        .postDelayed(new app.player.ActivityActionRunnable(speedActivity, 23), 500);
                break;
            }
        }
    }
}
