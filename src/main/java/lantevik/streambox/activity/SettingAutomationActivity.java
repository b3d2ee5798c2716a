/*
 * Edits auto-update settings: three checkboxes for live, movies and series, plus an update
 * interval in hours, all read from the ConfigHelper preferences. The increase button and the back
 * button use AutomationClickListener with different mode numbers. The save button's
 * AutomationSaveListener receives the three checkboxes directly. intervalHours and intervalText
 * are public so the listeners can change the value and its label.
 */
package lantevik.streambox.activity;

import app.ui.DialogStyler;

import callbacks.AutomationClickListener;
import callbacks.AutomationSaveListener;
import app.clicks.InsetsPaddingListener;

import app.helper.ConfigHelper;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.nemosofts.ActivityHost;
import androidx.nemosofts.utils.DeviceUtils;

import app.utils.AppUtils;

import lantevik.streambox.R;

public class SettingAutomationActivity extends ActivityHost {

    /**
     * Starting interval until onCreate reads the stored value.
     */
    public final static int DEFAULT_INT = 0;

    public TextView intervalText;
    public ConfigHelper preferences;
    public int intervalHours = DEFAULT_INT;

    @Override
    public final int getLayoutResourceId() {
        return R.layout.activity_setting_automation;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // Edge-to-edge
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main_main), new InsetsPaddingListener(11));

        window.WindowHelper.useLocaleLayoutDirection(this);
        window.WindowHelper.hideStatusBar(this);
        window.WindowHelper.hideNavigationBar(this);

        findViewById(R.id.main_main).setBackgroundResource(AppUtils.getBackgroundRes(this));

        findViewById(R.id.iv_back).setOnClickListener(new AutomationClickListener(this, 0));
        if (DeviceUtils.isTvBox(this)){
            findViewById(R.id.iv_back).setVisibility(View.GONE); // set visibility gone
        }

        // Initialize preferences
        preferences = new ConfigHelper(this, 16);

        intervalText = findViewById(R.id.interval_txt);

        CheckBox autoUpdateLive = findViewById(R.id.checkbox_live);
        // Each checkbox defaults to checked when its key has never been stored.
        autoUpdateLive.setChecked(preferences.preferences.getBoolean("auto_update_live", true));

        CheckBox autoUpdateMovies = findViewById(R.id.checkbox_movies);
        autoUpdateMovies.setChecked(preferences.preferences.getBoolean("auto_update_movies", true));

        CheckBox autoUpdateSeries = findViewById(R.id.checkbox_series);
        autoUpdateSeries.setChecked(preferences.preferences.getBoolean("auto_update_series", true));

        // Initialize interval
        intervalHours = preferences.preferences.getInt("add_data", 5);

        // Click listener for increasing interval
        findViewById(R.id.increase_btn).setOnClickListener(new AutomationClickListener(this, 1));

        // Click listener for Save button
        findViewById(R.id.btn_save).setOnClickListener(new AutomationSaveListener(
                this,
                autoUpdateLive,
                autoUpdateMovies,
                autoUpdateSeries,
                0
        ));

        // The label is built once here from intervalHours with the " Hours" suffix; code that
        // later changes intervalHours must update intervalText itself.
        intervalText.setText(DialogStyler.buildHoursLabel(new StringBuilder(), intervalHours, " Hours"));

        if (DeviceUtils.isTvBox(this)){
            // On a TV box focus starts on the live checkbox, since the back button is hidden.
            findViewById(R.id.checkbox_live).requestFocus();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_HOME) {
                AppUtils.goHome(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
