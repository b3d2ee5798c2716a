package callbacks;

import android.view.View;

import lantevik.streambox.activity.SettingGeneralActivity;

/** Clicks of the general settings: 0 back, 1 raise and 2 lower the movie limit (steps of 5, at least 5). */
public class GeneralClickListener implements View.OnClickListener {
    public final SettingGeneralActivity activity;
    public final int kind;

    public GeneralClickListener(SettingGeneralActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            activity.finish();
            return;
        }
        activity.movieLimit = Math.max(5, activity.movieLimit + (kind == 1 ? 5 : -5));
        activity.updateLimitLabels();
    }
}
