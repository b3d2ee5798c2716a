/*
 * Shows a landscape grid of start-up menu entries built from saved preferences. onCreate reads the
 * preference file, adds up to six optional entries, each gated by its own "select_" key through
 * DialogStyler.matchesBoolean, then always adds buy and contact entries and adds an exit entry
 * only off TV when "is_local_storage" is true. The same list instance goes to both the adapter and
 * its click listener, so a clicked position resolves to the item displayed there. Back presses are
 * routed twice: a registered back-pressed callback and an onKeyDown override that opens the exit
 * dialog.
 */
package lantevik.streambox.activity;

import app.ui.DialogStyler;

import app.clicks.ActivityFinishClickListener;
import app.clicks.InsetsPaddingListener;
import app.clicks.ListenerRegistry;

import app.analytics.AnalyticsTracker;

import app.listener.ClickListener;

import app.adapter.MediaAdapter;

import app.dialog.DialogHolder;

import app.item.PlayerItem;

import androidx.core.view.ViewCompat;

import androidx.recyclerview.widget.DefaultItemAnimator;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.nemosofts.ActivityHost;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import window.WindowHelper;

import app.utils.AppUtils;

import java.util.ArrayList;

import lantevik.streambox.R;

public class SelectPlayerActivity extends ActivityHost {

    public static final int DEFAULT_MODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        EdgeToEdge.enable(this);

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.adView), new InsetsPaddingListener(8));

        WindowHelper.useLocaleLayoutDirection(this);
        WindowHelper.hideStatusBar(this);
        WindowHelper.hideNavigationBar(this);

        findViewById(R.id.adView).setBackgroundResource(AppUtils.getBackgroundRes(this));

        findViewById(R.id.ff_back).setOnClickListener(new ActivityFinishClickListener(this, 12));

        boolean isTV = DeviceUtils.isTvBox(this);
        // Created only for whatever its constructor does; the instance is not kept.
        new AnalyticsTracker(this);

        SharedPreferences prefs = getSharedPreferences("APPLICATION_ID_sp_streambox5", MODE_PRIVATE);

        RecyclerView playerList = findViewById(R.id.player_list);
        // Two spans given in the constructor and again by setSpanCount, so the menu is two columns
        // wide.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSpanCount(2);
        playerList.setLayoutManager(gridLayoutManager);
        playerList.setItemAnimator(new DefaultItemAnimator());

        // Insertion order here is the on-screen order and the position index the click listener
        // sees, so inserting or reordering entries shifts every later position.
        ArrayList<PlayerItem> list = new ArrayList<>();

        // Each optional entry is built with false as its third argument, while the three entries
        // added after the optional ones use true.
        if (DialogStyler.matchesBoolean(prefs, "select_xui", true, true)) {
            list.add(new PlayerItem(R.drawable.menu_item_02, getString(R.string.setting_server_select), false));
        }
        if (DialogStyler.matchesBoolean(prefs, "select_stream", true, true)) {
            list.add(new PlayerItem(R.drawable.menu_item_17, getString(R.string.player_stream), false));
        }
        if (DialogStyler.matchesBoolean(prefs, "select_playlist", true, true)) {
            list.add(new PlayerItem(R.drawable.menu_item_34, getString(R.string.add_playlist), false));
        }
        if (DialogStyler.matchesBoolean(prefs, "select_device_id", true, true)) {
            list.add(new PlayerItem(R.drawable.menu_item_01, getString(R.string.setting_device_id), false));
        }
        if (DialogStyler.matchesBoolean(prefs, "select_activation_code", true, true)) {
            list.add(new PlayerItem(R.drawable.menu_item_40, getString(R.string.setting_activation_code), false));
        }
        if (DialogStyler.matchesBoolean(prefs, "select_single", true, true)) {
            list.add(new PlayerItem(R.drawable.menu_item_18, getString(R.string.setting_single_apk), false));
        }
        list.add(new PlayerItem(R.drawable.menu_item_26, getString(R.string.setting_buy), true));
        list.add(new PlayerItem(R.drawable.menu_item_41, getString(R.string.setting_contact_us), true));
        // Only when local storage is enabled and not on a TV box
        if (prefs.getBoolean("is_local_storage", true) && !isTV) {
            list.add(new PlayerItem(R.drawable.menu_item_11, getString(R.string.exit_app), true));
        }

        MediaAdapter playerAdapter = new MediaAdapter(list, new ClickListener(9, this, list), 3);
        playerList.setAdapter(playerAdapter);

        // Focus on the grid lets a remote's D-pad move through entries right away.
        if (isTV){
            playerList.requestFocus();
        }

        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        ListenerRegistry onBackPressedCallback = new ListenerRegistry(this, 9);
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);

    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // BACK on key-down opens the exit dialog rather than finishing the activity directly.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                DialogHolder.showExitDialog(this);
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_HOME) {
                AppUtils.goHome(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final int getLayoutResourceId() {
        return R.layout.activity_select_player;
    }
}
