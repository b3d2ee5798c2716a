/*
 * Shows a landscape screen for choosing 12- or 24-hour time, using radio ids that carry hardware
 * names. onCreate reads ConfigHelper.is24Hour into the public is24Hour field, checks the matching
 * button, and attaches listeners built with this activity; the save listener also receives the
 * ConfigHelper. Back finishes the screen and Home calls AppUtils.goHome.
 */
package lantevik.streambox.activity;

import clicks.SettingTimeFormatClickListener;
import app.clicks.InsetsPaddingListener;
import app.clicks.ClickDispatcher;

import app.helper.ConfigHelper;

import androidx.core.view.ViewCompat;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.activity.EdgeToEdge;
import androidx.nemosofts.ActivityHost;
import androidx.nemosofts.utils.DeviceUtils;

import window.WindowHelper;

import lantevik.streambox.R;

import app.utils.AppUtils;

public class SettingTimeFormatActivity extends ActivityHost {

    @Override
    public final int getLayoutResourceId() {
        return R.layout.activity_setting_time_format;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main_lay), new InsetsPaddingListener(17));

        WindowHelper.useLocaleLayoutDirection(this);
        WindowHelper.hideStatusBar(this);
        WindowHelper.hideNavigationBar(this);

        findViewById(R.id.main_lay).setBackgroundResource(AppUtils.getBackgroundRes(this));

        findViewById(R.id.ll_back_setting).setOnClickListener(new SettingTimeFormatClickListener(this, defaultIndex));

        // Hidden on TV boxes, where the Back key reaches onKeyDown instead.
        if (DeviceUtils.isTvBox(this)){
            findViewById(R.id.ll_back_setting).setVisibility(View.GONE);
        }

        ConfigHelper settings = new ConfigHelper(this, 16);
        RadioGroup radioGroup = findViewById(R.id.grp_hardware);

        is24Hour = settings.is24Hour();
        // The mapping runs against the id names: 24-hour checks hardware_no and 12-hour checks
        // hardware_yes.
        if (is24Hour) {
            radioGroup.check(R.id.hardware_no);
        } else {
            radioGroup.check(R.id.hardware_yes);
        }

        // Index 1 sits on hardware_yes, the 12-hour choice, and 2 on hardware_no, the 24-hour
        // choice, following the mapping above.
        findViewById(R.id.hardware_yes).setOnClickListener(new SettingTimeFormatClickListener(this, 1));
        findViewById(R.id.hardware_no).setOnClickListener(new SettingTimeFormatClickListener(this, 2));
        findViewById(R.id.lay_save).setOnClickListener(new ClickDispatcher(4, this, settings));
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(event.getAction()== KeyEvent.ACTION_DOWN) {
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

    /**
     * Defaults to true and is replaced in onCreate by settings.is24Hour().
     */
    public boolean is24Hour = true;
    public static final int defaultIndex = 0;
}
