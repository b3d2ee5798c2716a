/*
 * Dispatches the UI settings buttons by kind and provides pickValue, the shared number picker that
 * the automation and multi-screen listeners also call. The picker builds its labels from an
 * arithmetic range and reports the picked value, not its index.
 */
package clicks;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import app.components.ChannelFilter;
import app.player.ActionDispatcher;
import lantevik.streambox.activity.SettingUIActivity;

/**
 * Clicks of the UI settings screen: 0 back, 1 pick the seek value, 2 to 5 pick theme page 0, 2, 3
 * and 1.
 */
public class SettingUIClickListener implements View.OnClickListener {
    public final SettingUIActivity activity;
    public final int kind;

    public SettingUIClickListener(SettingUIActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                activity.finish();
                break;
            case 1:
                // The seek choices are 5, 10, … 60, which makes twelve entries.
                pickValue(activity, 5, 60, 5, new ActionDispatcher(activity, 0));
                break;
            case 2:
                activity.applyTheme(false, 0);
                break;
            case 3:
                activity.applyTheme(true, 2);
                break;
            case 4:
                activity.applyTheme(true, 3);
                break;
            // Any kind not matched above, not only 5, lands here.
            default:
                activity.applyTheme(true, 1);
        }
    }

    /** Offers the values from..to in steps of step and hands the chosen one to the listener. */
    public static void pickValue(Activity activity, int from, int to, int step, ChannelFilter listener) {
        // The count includes both ends: from 5 to 60 in steps of 5 gives 55/5+1 = 12. When to -
        // from is not a multiple of step, the last label stops below to; for example, 1 to 10 in
        // steps of 4 gives 1, 5, 9.
        int count = (to - from) / step + 1;
        String[] labels = new String[count];
        for (int i = 0; i < count; i++) {
            labels[i] = String.valueOf(from + i * step);
        }
        // The tapped index is mapped back to its value, so index 2 in the seek list reports 15.
        new AlertDialog.Builder(activity)
                .setItems(labels, (dialog, which) -> listener.onValueChanged(from + which * step))
                .show();
    }
}
