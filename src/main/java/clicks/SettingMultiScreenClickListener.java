/*
 * Handles the multi-screen settings buttons: kind 0 closes the screen, and any other kind opens a
 * picker of layouts 1 to 5.
 */
package clicks;

import android.view.View;

import library.version.TaskDispatcher;
import lantevik.streambox.activity.SettingMultiScreenActivity;

/** Clicks of the multi-screen settings: 0 back, 1 choose the screen layout (1 to 5). */
public class SettingMultiScreenClickListener implements View.OnClickListener {
    public final SettingMultiScreenActivity activity;
    public final int kind;

    public SettingMultiScreenClickListener(SettingMultiScreenActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            activity.finish();
        } else {
            TaskDispatcher dispatcher = new TaskDispatcher(activity, 0);
            // The chosen number goes straight to the TaskDispatcher's saveScreenMode through a
            // method reference, with a fresh dispatcher for each click.
            SettingUIClickListener.pickValue(activity, 1, 5, 1, dispatcher::saveScreenMode);
        }
    }
}
