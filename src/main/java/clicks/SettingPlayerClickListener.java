/*
 * Turns the player settings buttons into a decoding choice on the activity, or closes the activity
 * for kind 0.
 */
package clicks;

import android.view.View;

import lantevik.streambox.activity.SettingPlayerActivity;

/** Clicks of the player settings: 0 back, 1 hardware decoding, 2 software decoding. */
public class SettingPlayerClickListener implements View.OnClickListener {
    public final SettingPlayerActivity activity;
    public final int kind;

    public SettingPlayerClickListener(SettingPlayerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            activity.finish();
        } else {
            // Only kind 1 means hardware; kind 2, or any other non-zero kind, sets the flag to
            // false.
            activity.hardwareDecoding = kind == 1;
        }
    }
}
