/*
 * Offers data-clearing actions as a two-column grid. The first tile clears the cache and shows the
 * combined size of the internal and external cache folders, measured once in onCreate. For the
 * "one_ui" and "stream" playlist types, five more tiles cover category data, downloads,
 * favourites, history and live. Tiles dispatch through an ActionDispatcher. clearTable shows the
 * progress dialog and, 500 ms later, posts a TaskRunnable with the table name and label. The
 * DeviceAdapter opened in onCreate is closed in onDestroy.
 */
package lantevik.streambox.activity;

import app.clicks.ActivityFinishClickListener;
import app.clicks.InsetsPaddingListener;

import app.player.ActionDispatcher;

import app.task.TaskRunnable;

import app.helper.ConfigHelper;

import app.adapter.MediaAdapter;

import app.item.SettingItem;

import app.database.DeviceAdapter;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.nemosofts.ActivityHost;
import androidx.nemosofts.material.ProgressDialog;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.nemosofts.utils.FormatUtils;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.utils.AppUtils;

import lantevik.streambox.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public class SettingClearDataActivity extends ActivityHost {

    public DeviceAdapter deviceAdapter;
    public ProgressDialog progressDialog;
    public ConfigHelper preferences;
    /**
     * Measured once in onCreate; loadOptions reuses it, so the size label is not recalculated when
     * the tiles are rebuilt.
     */
    public String cacheSizeText;
    public RecyclerView optionsList;
    public MediaAdapter optionsAdapter;
    public ArrayList<SettingItem> options;
    public Boolean isTvBox;
    /**
     * These flags all start false and are not changed within this class.
     */
    public Boolean isCacheOption = false;
    public Boolean isDataOption = false;
    public Boolean isHistoryOption = false;
    public Boolean isFavoriteOption = false;
    public Boolean isAllOption = false;


    @Override
    public final int getLayoutResourceId() {
        return R.layout.activity_setting_data;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // Edge-to-edge
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main_main), new InsetsPaddingListener(12));

        window.WindowHelper.useLocaleLayoutDirection(this);
        window.WindowHelper.hideStatusBar(this);
        window.WindowHelper.hideNavigationBar(this);

        findViewById(R.id.main_main).setBackgroundResource(AppUtils.getBackgroundRes(this));

        isTvBox = DeviceUtils.isTvBox(this);
        findViewById(R.id.iv_back).setOnClickListener(new ActivityFinishClickListener(this, 14));
        if (Boolean.TRUE.equals(isTvBox)){
            findViewById(R.id.iv_back).setVisibility(View.GONE); // set visibility gone
        }

        // Initialize preferences
        preferences = new ConfigHelper(this, 16);
        deviceAdapter = new DeviceAdapter(this);
        progressDialog = new ProgressDialog(this);

        options = new ArrayList<>();
        optionsList = findViewById(R.id.rv_movie_grid);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        final int spanCount = 2;
        layoutManager.setSpanCount(spanCount);
        optionsList.setLayoutManager(layoutManager);

        try {
            // getExternalCacheDir can return null; getFolderSize then fails on listFiles, catches
            // the exception and counts that folder as 0. The outer catch falls back to "0 MB" if
            // formatting throws.
            cacheSizeText =  FormatUtils.formatFileSize(getFolderSize(getCacheDir()) + getFolderSize(getExternalCacheDir()));
        } catch (Exception e) {
            cacheSizeText = "0 MB";
        }

        loadOptions();
    }

    @Override
    public final void onDestroy() {
        try {
            // A failing close is swallowed so that super.onDestroy still runs.
            deviceAdapter.close();
        } catch (Exception e) {
            // ignore
        }
        super.onDestroy();
    }

    public final void loadOptions() {
        // The list is emptied first so that repeated calls rebuild the tiles instead of appending
        // duplicates.
        if (!options.isEmpty()) {
            options.clear();
        }
        // The cache size is joined to the label with a space; for example, a size of "0 MB" gives
        // the clear_cache text followed by " 0 MB".
        options.add(new SettingItem(getResources().getString(R.string.clear_cache) + " " + cacheSizeText, R.drawable.baseline_delete_forever_24));
        if (preferences.getPlaylistType().equals("one_ui") || preferences.getPlaylistType().equals("stream")) {
            options.add(new SettingItem(getResources().getString(R.string.clear_category_data), R.drawable.baseline_network_ping_24));
            options.add(new SettingItem(getResources().getString(R.string.clear_category_download), R.drawable.baseline_network_ping_24));
            options.add(new SettingItem(getResources().getString(R.string.clear_category_fav), R.drawable.baseline_network_ping_24));
            options.add(new SettingItem(getResources().getString(R.string.clear_category_history), R.drawable.baseline_network_ping_24));
            options.add(new SettingItem(getResources().getString(R.string.clear_category_live), R.drawable.baseline_network_ping_24));
        }

        // The adapter is created on the first call only, and focus is requested only then. Later
        // calls notify the adapter that is already bound to the same options list.
        if (optionsAdapter == null) {
            optionsAdapter = new MediaAdapter(options, new ActionDispatcher(
                    this, 23
            ), 0);
            optionsList.setAdapter(optionsAdapter);

            if (Boolean.TRUE.equals(isTvBox)){
                optionsList.requestFocus();
            }
        } else {
            optionsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sums file lengths recursively and skips null entries. For example, a 100-byte file plus a
     * subfolder holding 50 bytes gives 150. A null or unreadable listing throws inside the try and
     * contributes whatever was summed before it, which is 0 when listFiles fails.
     */
    public static long getFolderSize(File folder) {
        long size = 0;
        try {
            for (File file : Objects.requireNonNull(folder.listFiles())) {
                if (file != null && file.isDirectory()) {
                    size += getFolderSize(file);
                } else if (file != null && file.isFile()) {
                    size += file.length();
                }
            }
        } catch (Exception e) {
            // unreadable folder counts as empty
        }
        return size;
    }

    public final void clearTable(String tableName, String label) {
        // An empty table name returns before the dialog is shown, so nothing is posted.
        if (tableName.isEmpty()) return;
        progressDialog.show();
        // The TaskRunnable is posted on the main looper 500 ms after the dialog appears, with the
        // activity, table name, label and mode 6.
        new Handler(Looper.getMainLooper()).postDelayed(
                new TaskRunnable(
                        this,
                        tableName,
                        label,
                        6
                ), 500);
    }
}
