/*
 * Turns the time format buttons into the activity's is24Hour flag, or closes the screen for kind
 * 0.
 */
package clicks;

import android.view.View;

import lantevik.streambox.activity.SettingTimeFormatActivity;

/** Clicks of the time format settings: 0 back, 1 12-hour, 2 24-hour. */
public class SettingTimeFormatClickListener implements View.OnClickListener {
    public final SettingTimeFormatActivity activity;
    public final int kind;

    public SettingTimeFormatClickListener(SettingTimeFormatActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            activity.finish();
        } else {
            // Only kind 2 selects 24-hour; kind 1 and any other non-zero kind give 12-hour.
            activity.is24Hour = kind == 2;
        }
    }
}
