/*
 * Builds the settings menu as a four-column grid of SettingItem tiles. Which tiles appear depends
 * on the playlist type from ConfigHelper, on whether the device is a TV box, and on the is_oven
 * preference. The same list instance goes to both the SettingAdapter and the ClickListener. Tile
 * positions change with playlist type, so anything that works by position has to read this list.
 * onResume recreates the activity when another screen has set ApiConstants.recreateRequested.
 */
package lantevik.streambox.activity;

import app.clicks.ActivityFinishClickListener;
import app.clicks.InsetsPaddingListener;

import app.helper.ConfigHelper;

import app.adapter.SettingAdapter;

import app.item.SettingItem;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.nemosofts.ActivityHost;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.utils.AppUtils;

import app.constants.ApiConstants;

import app.ui.DialogStyler;

import app.listener.ClickListener;

import lantevik.streambox.R;

import java.util.ArrayList;

public class SettingActivity extends ActivityHost {

    public RecyclerView settingsList;
    /**
     * Kept as a field so the back-button and focus decisions in onCreate use one lookup.
     */
    public Boolean isTvBox;
    public ConfigHelper settings;

    @Override
    public final int getLayoutResourceId() {
        return R.layout.activity_setting;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // Edge-to-edge
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main_main), new InsetsPaddingListener(10));

        window.WindowHelper.useLocaleLayoutDirection(this);
        window.WindowHelper.hideStatusBar(this);
        window.WindowHelper.hideNavigationBar(this);

        findViewById(R.id.main_main).setBackgroundResource(AppUtils.getBackgroundRes(this));

        isTvBox = DeviceUtils.isTvBox(this);
        // On a TV box this listener is attached but the button is hidden just below.
        findViewById(R.id.iv_back).setOnClickListener(new ActivityFinishClickListener(this, 13));
        if (Boolean.TRUE.equals(isTvBox)){
            findViewById(R.id.iv_back).setVisibility(View.GONE); // set visibility gone
        }

        // Initialize preferences
        settings = new ConfigHelper(this, 16);

        settingsList = findViewById(R.id.rv_movie_grid);
        // The grid has four columns; setSpanCount repeats the value already given to the
        // constructor.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        final int spanCount = 4;
        layoutManager.setSpanCount(spanCount);
        settingsList.setLayoutManager(layoutManager);
        // Nested scrolling is disabled so the grid does not take part in nested scrolling with its
        // parents.
        settingsList.setNestedScrollingEnabled(false);

        ArrayList<SettingItem> settingsItemList = new ArrayList<>();

        settingsItemList.add(new SettingItem(getResources().getString(R.string.general_settings), R.drawable.baseline_settings_24));
        settingsItemList.add(new SettingItem(getResources().getString(R.string.theme_settings), R.drawable.baseline_color_lens_24));

        // Format, time format, multi-screen, account info and request tiles are added only for the
        // "stream" and "one_ui" types.
        if (settings.getPlaylistType().equals("stream") || settings.getPlaylistType().equals("one_ui"))
            settingsItemList.add(new SettingItem(getResources().getString(R.string.format_settings), R.drawable.baseline_input_24));

        // Automation is offered for "stream", "one_ui" and "playlist", but not for
        // "single_stream".
        if (settings.getPlaylistType().equals("stream") || settings.getPlaylistType().equals("one_ui") || settings.getPlaylistType().equals("playlist"))
            settingsItemList.add(new SettingItem(getResources().getString(R.string.automation_settings), R.drawable.baseline_watch_later_24));

        settingsItemList.add(new SettingItem(getResources().getString(R.string.clear_data_settings), R.drawable.baseline_delete_forever_24));
        settingsItemList.add(new SettingItem(getResources().getString(R.string.player_settings), R.drawable.baseline_settings_24));
        if (settings.getPlaylistType().equals("stream") || settings.getPlaylistType().equals("one_ui"))
            settingsItemList.add(new SettingItem(getResources().getString(R.string.time_format_settings), R.drawable.baseline_watch_later_24));
        if (settings.getPlaylistType().equals("stream") || settings.getPlaylistType().equals("one_ui"))
            settingsItemList.add(new SettingItem(getResources().getString(R.string.multi_screen_settings), R.drawable.baseline_apps_24));

        if (settings.getPlaylistType().equals("stream") || settings.getPlaylistType().equals("one_ui"))
            settingsItemList.add(new SettingItem(getResources().getString(R.string.account_info), R.drawable.baseline_person_24));

        settingsItemList.add(new SettingItem(getResources().getString(R.string.privacy_policy_1), R.drawable.baseline_privacy_tip_24));
        settingsItemList.add(new SettingItem(getResources().getString(R.string.terms_condition_1), R.drawable.baseline_format_align_left_24));
        settingsItemList.add(new SettingItem(getResources().getString(R.string.department_of_mail_1), R.drawable.baseline_mail_24));

        // Sharing is left out on TV boxes. Example: a "single_stream" type on a TV box without
        // is_oven gives 13 tiles, and a "playlist" type on a phone gives 16.
        if (!DeviceUtils.isTvBox(this)) settingsItemList.add(new SettingItem(getResources().getString(R.string.share_this_app), R.drawable.baseline_share_24));

        settingsItemList.add(new SettingItem(getResources().getString(R.string.rate_this_app), R.drawable.baseline_thumb_up_24));
        settingsItemList.add(new SettingItem(getResources().getString(R.string.more_apps_settings), R.drawable.baseline_apps_24));

        if (settings.getPlaylistType().equals("stream") || settings.getPlaylistType().equals("one_ui"))
            settingsItemList.add(new SettingItem(getResources().getString(R.string.request_submit), R.drawable.baseline_add_task_24));

        // The manage-server tile is added only when DialogStyler.matchesBoolean returns true for
        // the is_oven preference with the arguments false and true.
        if (DialogStyler.matchesBoolean(settings.preferences, "is_oven", false, true))
            settingsItemList.add(new SettingItem(getResources().getString(R.string.manage_server), R.drawable.baseline_build_24));

        settingsItemList.add(new SettingItem(getResources().getString(R.string.change_password), R.drawable.baseline_lock_24));

        // Logout is omitted only for the "single_stream" type.
        if (!settings.getPlaylistType().equals("single_stream"))
            settingsItemList.add(new SettingItem(getResources().getString(R.string.logout), R.drawable.baseline_exit_to_app_24));

        settingsItemList.add(new SettingItem(getResources().getString(R.string.record_scheduler), R.drawable.baseline_album_24));
        settingsItemList.add(new SettingItem(getResources().getString(R.string.record_clear), R.drawable.baseline_lock_clock_24));
        settingsItemList.add(new SettingItem(getResources().getString(R.string.parental_control), R.drawable.baseline_pan_tool_24));

        // The ClickListener receives the exact list shown, so the position of a clicked tile maps
        // to the same SettingItem the adapter displays.
        SettingAdapter adapter = new SettingAdapter(this, settingsItemList, new ClickListener(
                10,
                this,
                settingsItemList
        ));
        settingsList.setAdapter(adapter);

        if (Boolean.TRUE.equals(isTvBox)){
            // On a TV box focus moves to the grid so D-pad navigation starts on a tile.
            settingsList.requestFocus();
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

    @Override
    public final void onResume() {
        // The flag is reset before recreate() so that the recreated activity's onResume does not
        // trigger another recreation. isRecreate is left set for other code to read.
        if (Boolean.TRUE.equals(ApiConstants.recreateRequested)){
            ApiConstants.recreateRequested = false;
            ApiConstants.isRecreate = true;
            recreate();
        }
        // super.onResume is still called after recreate(), because the current instance is
        // resuming before it is torn down.
        super.onResume();
    }

}
