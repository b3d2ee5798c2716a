/*
 * Handles the two buttons of the automation settings screen: kind 0 closes it, and any other kind
 * opens a 1-to-24 hour picker whose choice goes to an ActionDispatcher.
 */
package callbacks;

import android.view.View;

import app.player.ActionDispatcher;
import clicks.SettingUIClickListener;
import lantevik.streambox.activity.SettingAutomationActivity;

/** Clicks of the automation settings: 0 back, 1 choose the update interval in hours. */
public class AutomationClickListener implements View.OnClickListener {
    public final SettingAutomationActivity activity;
    public final int kind;

    public AutomationClickListener(SettingAutomationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            activity.finish();
        } else {
            // Steps of 1 give 24 choices, and the picked number is passed on unchanged.
            SettingUIClickListener.pickValue(activity, 1, 24, 1, new ActionDispatcher(activity, 22));
        }
    }
}
