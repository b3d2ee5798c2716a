/*
 * Collects the general settings form on a save tap. A non-empty server URL goes through
 * setServerUrl, the checkboxes and both limits go straight into the preferences editor, and the
 * watch box goes to a separate preferences object.
 */
package callbacks;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.nemosofts.material.Toasty;

import lantevik.streambox.activity.SettingGeneralActivity;

/** Saves the general settings: server URL, EPG and watch autoplay, splash audio and the limits. */
public class GeneralSaveListener implements View.OnClickListener {
    public final SettingGeneralActivity activity;
    public final EditText url;
    public final CheckBox epg, watch, splashAudio;

    public GeneralSaveListener(SettingGeneralActivity activity, EditText url, CheckBox epg, CheckBox watch, CheckBox splashAudio) {
        this.activity = activity;
        this.url = url;
        this.epg = epg;
        this.watch = watch;
        this.splashAudio = splashAudio;
    }

    @Override
    public void onClick(View v) {
        String server = url.getText().toString().trim();
        // A blank or whitespace-only field keeps the stored server URL rather than clearing it; "
        // " trims to empty and is skipped.
        if (!server.isEmpty()) {
            activity.preferences.setServerUrl(server);
        }
        SharedPreferences.Editor editor = (SharedPreferences.Editor) activity.preferences.editor;
        editor.putBoolean("is_autoplay_epg", epg.isChecked());
        editor.putBoolean("splash_audio", splashAudio.isChecked());
        // Both limits come from the activity's fields, which its other buttons changed before the
        // save.
        editor.putInt("movie_limit", activity.movieLimit);
        editor.putInt("live_limit", activity.liveLimit);
        editor.apply();
        activity.appPreferences.setEpgAutoplay(watch.isChecked());
        Toasty.makeText(activity, "Save Data", 1);
    }
}
