/*
 * Writes the UI screen's eight checkboxes and its current seek value through the settings editor
 * in one apply, then sets a static flag in ApiConstants and shows a toast.
 */
package clicks;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import androidx.nemosofts.material.Toasty;

import app.constants.ApiConstants;
import app.helper.ConfigHelper;
import lantevik.streambox.activity.SettingUIActivity;

/** Saves the UI settings screen: the eight boxes and the seek value. */
public class SettingUISaveListener implements View.OnClickListener {
    public final SettingUIActivity activity;
    public final CheckBox cardTitle, download, cast, theme1, theme2, subtitle, vr, snowFall;

    public SettingUISaveListener(SettingUIActivity activity, CheckBox cardTitle, CheckBox download, CheckBox cast,
                                 CheckBox theme1, CheckBox theme2, CheckBox subtitle, CheckBox vr, CheckBox snowFall) {
        this.activity = activity;
        this.cardTitle = cardTitle;
        this.download = download;
        this.cast = cast;
        this.theme1 = theme1;
        this.theme2 = theme2;
        this.subtitle = subtitle;
        this.vr = vr;
        this.snowFall = snowFall;
    }

    @Override
    public void onClick(View v) {
        ConfigHelper settings = activity.settings;
        // The editor is stored untyped in ConfigHelper and cast back here; all the puts are
        // batched and written by the single apply below.
        SharedPreferences.Editor editor = (SharedPreferences.Editor) settings.editor;
        editor.putBoolean("ui_card_title", cardTitle.isChecked());
        editor.putBoolean("ui_download", download.isChecked());
        editor.putBoolean("ui_cast", cast.isChecked());
        editor.putBoolean("ui_theme_1", theme1.isChecked());
        editor.putBoolean("ui_theme_2", theme2.isChecked());
        editor.putBoolean("ui_player_subtitle", subtitle.isChecked());
        editor.putBoolean("ui_player_vr", vr.isChecked());
        editor.putBoolean("switch_snow_fall", snowFall.isChecked());
        // currentValue is whatever the seek picker last set on the activity, and it is saved under
        // seek_value.
        editor.putInt("seek_value", activity.currentValue);
        editor.apply();
        // The flag is global and is set after every save, whether or not anything changed; code
        // elsewhere reads it, and nothing here clears it.
        ApiConstants.recreateRequested = true;
        Toasty.makeText(activity, "Save Data", 1);
    }
}
