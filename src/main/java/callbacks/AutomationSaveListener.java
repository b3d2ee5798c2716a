/*
 * Writes the three auto-update checkboxes and the screen's chosen interval into the shared
 * preferences, then swaps the visibility of two views and schedules a follow-up action on the main
 * thread.
 */
package callbacks;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import app.player.ActivityActionRunnable;
import lantevik.streambox.activity.SettingAutomationActivity;

/** Saves the automatic update settings, shows the saving state and restores it 500 ms later. */
public class AutomationSaveListener implements View.OnClickListener {
    public final SettingAutomationActivity activity;
    public final CheckBox live, movies, series;
    public final int kind;

    public AutomationSaveListener(SettingAutomationActivity activity, CheckBox live, CheckBox movies, CheckBox series, int kind) {
        this.activity = activity;
        this.live = live;
        this.movies = movies;
        this.series = series;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // The screen's preferences helper keeps its editor as an untyped field, so it is cast back
        // before writing.
        SharedPreferences.Editor editor = (SharedPreferences.Editor) activity.preferences.editor;
        editor.putBoolean("auto_update_live", live.isChecked());
        editor.putBoolean("auto_update_movies", movies.isChecked());
        editor.putBoolean("auto_update_series", series.isChecked());
        // The interval is read from the activity at click time, so the value last set through the
        // hour picker is what gets stored under add_data.
        editor.putInt("add_data", activity.intervalHours);
        editor.apply();
        activity.findViewById(2131362901).setVisibility(View.GONE);
        activity.findViewById(2131362584).setVisibility(View.VISIBLE);
        new Handler(Looper.getMainLooper()).postDelayed(new ActivityActionRunnable(activity, 27), 500);
    }
}
