/*
 * Shows catch-up items in a two-column grid, or a no-data placeholder when there are none.
 * onCreate sets up the window and close button, creates the progress dialog, preferences and an
 * ApiClient wired to a callback that receives this activity, prepares the empty item list and the
 * grid, and only then starts a CatchUpTask. updateContent picks grid or placeholder from the
 * current state of items, so the list has to be filled before it is called. onDestroy cancels the
 * progress dialog if it is still showing.
 */
package lantevik.streambox.activity;

import app.stream2.WindowInsetsHandler;

import app.clicks.ActivityFinishClickListener;
import app.clicks.CatchUpCallback;
import app.clicks.CatchUpTask;

import app.helper.ApiClient;
import app.prefs.AppPreferences;

import androidx.core.view.ViewCompat;

import androidx.recyclerview.widget.DefaultItemAnimator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.EdgeToEdge;
import androidx.nemosofts.ActivityHost;
import androidx.nemosofts.material.ProgressDialog;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemAdapter;

import window.WindowHelper;

import app.utils.AppUtils;

import lantevik.streambox.R;

import java.util.ArrayList;

public class CatchUpActivity extends ActivityHost {
    public static final int DEFAULT_FLAG = 0;

    public ProgressDialog progressDialog;
    public ApiClient apiClient;
    public AppPreferences appPreferences;

    public FrameLayout container;
    public RecyclerView recyclerView;
    public ItemAdapter itemAdapter;
    /**
     * Raw list created in onCreate before the task starts; updateContent reads only whether it is
     * empty.
     */
    public ArrayList items;

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        EdgeToEdge.enable( this );
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.nsd_main), new WindowInsetsHandler(10));

        WindowHelper.useLocaleLayoutDirection(this);
        WindowHelper.hideStatusBar(this);
        WindowHelper.hideNavigationBar(this);

        findViewById(R.id.nsd_main).setBackgroundResource(AppUtils.getBackgroundRes(this));

        findViewById(R.id.nsd_close).setOnClickListener(new ActivityFinishClickListener(this, 1));

        if (DeviceUtils.isTvBox(this)){
            findViewById(R.id.nsd_close).setVisibility(View.GONE);
        }

        progressDialog = new ProgressDialog(this);
        appPreferences = new AppPreferences(this, 0);
        apiClient = new ApiClient(this, new CatchUpCallback(this));

        items = new ArrayList<>();

        container = findViewById(R.id.nsd_details_container);

        recyclerView = findViewById(R.id.nsd_rv);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSpanCount(2);
        recyclerView.setLayoutManager(gridLayoutManager);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(itemAnimator);

        // Started last, once the client, the list and the RecyclerView all exist.
        new CatchUpTask(this, 0).execute();
    }
    @Override
    public final void onDestroy() {
        // The null check covers a destroy before onCreate created the dialog; cancelling a showing
        // dialog keeps its window from outliving the activity.
        if ( progressDialog != null && progressDialog.isShowing() ) {
            progressDialog.cancel();
        }
        super.onDestroy();
    }
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes and home calls AppUtils.goHome, on key-down only, each consuming the
        // event.
        if ( event.getAction() == KeyEvent.ACTION_DOWN ) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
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
        return R.layout.activity_catch_up;
    }

    public final void updateContent(){
        // Non-empty: the grid replaces the placeholder container and, on TV boxes, takes focus.
        // Empty: the container is cleared first so repeated calls never stack placeholders, then a
        // no-data row is inflated with its inner nsd_layout hidden and added.
        if ( !items.isEmpty() ) {
            recyclerView.setVisibility(View.VISIBLE);
            container.setVisibility(View.GONE);
            if (DeviceUtils.isTvBox(this)) {
                recyclerView.requestFocus();
            }
        }else {
            recyclerView.setVisibility(View.GONE);
            container.setVisibility(View.VISIBLE);
            container.removeAllViews();
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View noDataView = inflater.inflate(R.layout.row_no_data, null);
            noDataView.findViewById(R.id.nsd_layout).setVisibility(View.GONE);
            container.addView(noDataView);
        }
    }
}
