/*
 * Maps the format screen's buttons onto the activity: kind 0 closes it, and kinds 1 to 3 store a
 * mode of 0 to 2.
 */
package callbacks;

import android.view.View;

import lantevik.streambox.activity.SettingFormatActivity;

/** Clicks of the live format settings: 0 back, 1 typescript, 2 video, 3 audio. */
public class FormatClickListener implements View.OnClickListener {
    public final SettingFormatActivity activity;
    public final int kind;

    public FormatClickListener(SettingFormatActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            activity.finish();
        } else {
            // The mode is the kind minus one, so kind 3 gives formatMode 2; nothing is saved here.
            activity.formatMode = kind - 1;
        }
    }
}
