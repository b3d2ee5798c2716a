/*
 * Shows a landscape player settings screen where a radio group chooses between hardware and
 * software decoding. onCreate reads hardware_decoding (true when absent) into the public
 * hardwareDecoding field, checks the matching radio button, and gives each button and the save row
 * a listener built with this activity; the save listener also gets the ConfigHelper. Back finishes
 * the screen and Home calls AppUtils.goHome through onKeyDown.
 */
package lantevik.streambox.activity;

import clicks.SettingPlayerClickListener;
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

public class SettingPlayerActivity extends ActivityHost {

    @Override
    public final int getLayoutResourceId() {
        return R.layout.activity_setting_player;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main_lay), new InsetsPaddingListener(16));

        WindowHelper.useLocaleLayoutDirection(this);
        WindowHelper.hideStatusBar(this);
        WindowHelper.hideNavigationBar(this);

        findViewById(R.id.main_lay).setBackgroundResource(AppUtils.getBackgroundRes(this));

        findViewById(R.id.ll_back_setting).setOnClickListener(new SettingPlayerClickListener(this, defaultIndex));

        // Hidden on TV boxes, where the Back key reaches onKeyDown instead.
        if (DeviceUtils.isTvBox(this)){
            findViewById(R.id.ll_back_setting).setVisibility(View.GONE);
        }

        ConfigHelper settings = new ConfigHelper(this, 16);

        RadioGroup radioGroup = findViewById(R.id.grp_hardware);

        // true checks hardware_yes and false checks hardware_no.
        hardwareDecoding = settings.preferences.getBoolean("hardware_decoding", true);
       if (hardwareDecoding){
           radioGroup.check(R.id.hardware_yes);
       } else {
           radioGroup.check(R.id.hardware_no);
       }

        // Index 1 belongs to the yes button and 2 to the no button; index 0 is the back row.
        findViewById(R.id.hardware_yes).setOnClickListener(new SettingPlayerClickListener(this, 1));
        findViewById(R.id.hardware_no).setOnClickListener(new SettingPlayerClickListener(this, 2));
        findViewById(R.id.lay_save).setOnClickListener(new ClickDispatcher(3, this, settings));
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
     * Starts true and is overwritten in onCreate with the stored preference before any listener is
     * attached.
     */
    public boolean hardwareDecoding = true;
    public static final int defaultIndex = 0;
}
