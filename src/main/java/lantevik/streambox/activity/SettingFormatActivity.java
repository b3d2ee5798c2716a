/*
 * Picks the live stream format through one radio group. The group is preselected from the
 * "live_format" preference: 1 selects video, 2 selects audio, and any other value selects
 * typescript. Each radio button and the back button gets a FormatClickListener with its own mode
 * number. The save button's ClickDispatcher receives the ConfigHelper. formatMode is public so
 * those listeners can read and change the current choice.
 */
package lantevik.streambox.activity;

import app.clicks.ClickDispatcher;
import callbacks.FormatClickListener;
import app.clicks.InsetsPaddingListener;

import app.helper.ConfigHelper;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.nemosofts.ActivityHost;
import androidx.nemosofts.utils.DeviceUtils;

import app.utils.AppUtils;

import lantevik.streambox.R;

public class SettingFormatActivity extends ActivityHost {

    /**
     * Used when "live_format" was never stored; it leads to the typescript option.
     */
    private final static int DEFAULT_INT = 0;

    public int formatMode = DEFAULT_INT;

    @Override
    public final int getLayoutResourceId() {
        return R.layout.activity_setting_format;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // Edge-to-edge
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main_main), new InsetsPaddingListener(13));

        window.WindowHelper.useLocaleLayoutDirection(this);
        window.WindowHelper.hideStatusBar(this);
        window.WindowHelper.hideNavigationBar(this);

        findViewById(R.id.main_main).setBackgroundResource(AppUtils.getBackgroundRes(this));

        findViewById(R.id.iv_back).setOnClickListener(new FormatClickListener(this, 0));
        if (DeviceUtils.isTvBox(this)){
            findViewById(R.id.iv_back).setVisibility(View.GONE); // set visibility gone
        }

        // Initialize preferences
        ConfigHelper preferences = new ConfigHelper(this, 16);

        RadioGroup radioGroup = findViewById(R.id.radiogroup);

        // The stored value is kept in formatMode as well as shown in the group, so the listeners
        // start from the saved choice.
        formatMode = preferences.preferences.getInt("live_format", DEFAULT_INT);

        // Example: a stored 5 or 0 falls to the else branch and checks typescript.
        if (formatMode == 1) {
            radioGroup.check(R.id.format_video);
        } else if (formatMode == 2) {
            radioGroup.check(R.id.format_audio);
        } else {
            radioGroup.check(R.id.format_typescript);
        }

        // Click listener
        findViewById(R.id.format_typescript).setOnClickListener(new FormatClickListener(this, 1));

        findViewById(R.id.format_video).setOnClickListener(new FormatClickListener(this, 2));

        findViewById(R.id.format_audio).setOnClickListener(new FormatClickListener(this, 3));

        // Click listener for Save button
        findViewById(R.id.btn_save).setOnClickListener(new ClickDispatcher(1, this, preferences));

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
