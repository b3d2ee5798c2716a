/*
 * Shows live catch-up items for one category in a two-column grid, or a no-data placeholder when
 * the list is empty. The category id and name arrive as the intent extras "cat_id" and "cat_name",
 * and the name is shown in a title after the live catch-up label. onCreate sets up the window,
 * dialog, preferences, an ApiClient whose callback receives this activity, and the grid, then
 * starts a CatchUpTask last. updateContent picks grid or placeholder from items, and onDestroy
 * cancels a still-showing progress dialog.
 */
package lantevik.streambox.activity;

import app.stream2.WindowInsetsHandler;

import app.clicks.ActivityFinishClickListener;
import app.clicks.CatchUpTask;
import app.clicks.LiveCatchUpCallback;

import media.PlayerHolder;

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
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.nemosofts.ActivityHost;
import androidx.nemosofts.material.ProgressDialog;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import window.WindowHelper;

import app.utils.AppUtils;

import lantevik.streambox.R;

import java.util.ArrayList;

public class CatchUpLiveActivity extends ActivityHost {
    public static final int DEFAULT_FLAG = 0;

    public ProgressDialog progressDialog;
    public ApiClient apiClient;
    public AppPreferences appPreferences;
    public PlayerHolder playerHolder;

    public FrameLayout container;
    public RecyclerView recyclerView;
    public ArrayList items;
    /**
     * Starts as "0" but is overwritten from the intent in onCreate before the task runs;
     * getStringExtra yields null when the extra is absent.
     */
    public String categoryId = "0";

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        EdgeToEdge.enable( this );
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.nsd_main), new WindowInsetsHandler(12));

        WindowHelper.useLocaleLayoutDirection(this);
        WindowHelper.hideStatusBar(this);
        WindowHelper.hideNavigationBar(this);

        findViewById(R.id.nsd_main).setBackgroundResource(AppUtils.getBackgroundRes(this));

        findViewById(R.id.nsd_close).setOnClickListener(new ActivityFinishClickListener(this, 3));

        if (DeviceUtils.isTvBox(this)){
            findViewById(R.id.nsd_close).setVisibility(View.GONE);
        }

        categoryId = getIntent().getStringExtra("cat_id");
        String category = getIntent().getStringExtra("cat_name");

        TextView categoryView = findViewById(R.id.nsd_category);
        // For example a category name of "Sports" gives a title of the live_catch_up string
        // followed by " | Sports".
        categoryView.setText(getString(R.string.live_catch_up) + " | " + category);

        progressDialog = new ProgressDialog(this);
        appPreferences = new AppPreferences(this, 0);
        apiClient = new ApiClient(this, new LiveCatchUpCallback(this));

        items = new ArrayList<>();

        container = findViewById(R.id.nsd_details_container);

        recyclerView = findViewById(R.id.nsd_rv);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSpanCount(2);
        recyclerView.setLayoutManager(gridLayoutManager);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(itemAnimator);

        // Runs after categoryId is read and the client, list and grid exist.
        new CatchUpTask(this, 2).execute();
    }
    @Override
    public final void onDestroy() {
        // Cancels the dialog only if it exists and is showing, before the activity is torn down.
        if ( progressDialog != null && progressDialog.isShowing() ) {
            progressDialog.cancel();
        }
        super.onDestroy();
    }
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key-down back finishes and key-down home calls AppUtils.goHome, both returning true;
        // anything else reaches super.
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
        // Shares the layout of the plain catch-up screen, so that layout must provide every id
        // this screen looks up, including nsd_category.
        return R.layout.activity_catch_up;
    }

    public final void updateContent(){
        // A non-empty list shows the grid and, on TV boxes, gives it focus; an empty one clears
        // the container before adding a freshly inflated no-data row with its nsd_layout child
        // hidden, so calling this twice still leaves one placeholder.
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
