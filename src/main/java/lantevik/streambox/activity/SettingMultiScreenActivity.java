/*
 * Shows a landscape settings screen with one checkbox for the is_screen preference and a preview
 * image chosen from the screen_data preference. onCreate wires the back row, the checkbox row and
 * the save row to click listeners built with this activity, and the save listener also receives
 * the checkbox. The settings and screenImage fields are public and filled in onCreate;
 * updateScreenImage reads both, so it only works after onCreate has assigned them.
 */
package lantevik.streambox.activity;

import clicks.SettingMultiScreenClickListener;
import app.clicks.InsetsPaddingListener;
import app.clicks.ClickDispatcher;

import app.helper.ConfigHelper;

import androidx.core.view.ViewCompat;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.activity.EdgeToEdge;
import androidx.nemosofts.ActivityHost;
import androidx.nemosofts.utils.DeviceUtils;

import window.WindowHelper;

import lantevik.streambox.R;

import app.utils.AppUtils;

public class SettingMultiScreenActivity extends ActivityHost {

    /**
     * Preference access created in onCreate; updateScreenImage reads screen_data through it.
     */
    public ConfigHelper settings;
    public ImageView screenImage;

    @Override
    public final int getLayoutResourceId() {
        return R.layout.activity_setting_multi_screen;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main_lay), new InsetsPaddingListener(15));

        WindowHelper.useLocaleLayoutDirection(this);
        WindowHelper.hideStatusBar(this);
        WindowHelper.hideNavigationBar(this);

        findViewById(R.id.main_lay).setBackgroundResource(AppUtils.getBackgroundRes(this));

        // On TV boxes this back row is hidden, and the Back key reaches onKeyDown's KEYCODE_BACK
        // branch instead, which closes the screen.
        findViewById(R.id.ll_back_setting).setOnClickListener(new SettingMultiScreenClickListener(this, defaultIndex));
        if (DeviceUtils.isTvBox(this)){
            findViewById(R.id.ll_back_setting).setVisibility(View.GONE);
        }

        settings = new ConfigHelper(this, 16);

        screenImage = findViewById(R.id.screen_image);
        CheckBox checkBox = findViewById(R.id.checkbox_screen);
        // A missing is_screen key shows the box checked.
        checkBox.setChecked(settings.preferences.getBoolean("is_screen", true));
        findViewById(R.id.lay_screen).setOnClickListener(new SettingMultiScreenClickListener(this, 1));

        findViewById(R.id.lay_save).setOnClickListener(new ClickDispatcher(2, this, checkBox));

        // Runs after settings and screenImage are assigned; calling it earlier would dereference
        // null fields.
        updateScreenImage();

         if (DeviceUtils.isTvBox(this)){
             checkBox.requestFocus();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only key-down events for Back and Home are consumed; every other key, and all key-up
        // events, go to the superclass.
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
     * Maps screen_data 1 to 5 onto the screen1 to screen5 drawables, with 5 as the default when
     * the key is absent; any other stored value, such as 0 or 6, leaves the current image
     * unchanged.
     */
    public final void updateScreenImage() {
        int screenData = settings.preferences.getInt("screen_data", 5);
        if (screenData == 1){
            screenImage.setImageResource(R.drawable.screen1);
        } else if (screenData == 2) {
            screenImage.setImageResource(R.drawable.screen2);
        } else if (screenData == 3) {
            screenImage.setImageResource(R.drawable.screen3);
        } else if (screenData == 4) {
            screenImage.setImageResource(R.drawable.screen4);
        } else if (screenData == 5) {
            screenImage.setImageResource(R.drawable.screen5);
        }
    }
    

    public static final int defaultIndex = 0;
}
