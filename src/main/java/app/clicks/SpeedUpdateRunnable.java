/*
 * Writes a speed reading into NetworkSpeedActivity's speed label, reaching the activity through
 * the dispatcher's target.
 */
package app.clicks;

import java.util.Locale;

import library.version.TaskDispatcher;
import lantevik.streambox.activity.NetworkSpeedActivity;

/** Shows the speed test's latest rate on the speed screen (on the UI thread). */
public class SpeedUpdateRunnable implements Runnable {
    public final TaskDispatcher dispatcher;
    public final double bitsPerSecond;
    public final int kind;

    public SpeedUpdateRunnable(TaskDispatcher dispatcher, double bitsPerSecond, int kind) {
        this.dispatcher = dispatcher;
        this.bitsPerSecond = bitsPerSecond;
        this.kind = kind;
    }

    @Override
    public void run() {
        NetworkSpeedActivity activity = (NetworkSpeedActivity) dispatcher.target;
        // The text comes from activity.speed, formatted with two decimals in Locale.ROOT so the
        // decimal mark is always a dot. For example, 12.3 becomes "12.30 Mbps".
        activity.speedView.setText(String.format(Locale.ROOT, "%.2f Mbps", activity.speed));
    }
}
