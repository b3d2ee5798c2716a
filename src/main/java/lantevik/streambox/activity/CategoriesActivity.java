/*
 * Shows a landscape screen with a two-column grid of categories, or a placeholder panel when there
 * are none. onCreate sets up the full-screen window, the back button, the helper objects, an empty
 * categories list and the grid, and then starts a CategoryLoader. updateCategoryView picks between
 * the grid and the placeholder from the public categories list. The back and home keys are handled
 * directly in onKeyDown.
 */
package lantevik.streambox.activity;

import app.stream2.WindowInsetsHandler;

import app.clicks.ActivityFinishClickListener;
import app.clicks.CategoryLoader;
import app.clicks.CategoryClickListener;

import app.helper.ConfigHelper;

import app.helper.ApiClient;
import app.prefs.AppPreferences;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.nemosofts.ActivityHost;
import androidx.nemosofts.material.ProgressDialog;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import window.WindowHelper;

import app.utils.AppUtils;

import app.adapter.ItemAdapter;

import java.util.ArrayList;

import lantevik.streambox.R;

public class CategoriesActivity extends ActivityHost {

    /**
     * Raw list created empty in onCreate; updateCategoryView shows the grid only when it holds at
     * least one entry.
     */
    public ArrayList categories;
    public ProgressDialog progressDialog;
    public ApiClient apiClient;
    public FrameLayout noDataLayout;
    public RecyclerView recyclerView;
    public ItemAdapter adapter;
    public AppPreferences appPreferences;
    public ConfigHelper configHelper;
    public final static int INITIAL_VALUE = 0;
    public final static int NO_FLAGS = 0;

    @Override
    public final int getLayoutResourceId() {
        return R.layout.layout_categories_screen;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new WindowInsetsHandler(13));
        WindowHelper.useLocaleLayoutDirection(this);
        WindowHelper.hideStatusBar(this);
        WindowHelper.hideNavigationBar(this);

        findViewById(R.id.theme_bg).setBackgroundResource(AppUtils.getBackgroundRes(this));

        findViewById(R.id.ib_back).setOnClickListener(new ActivityFinishClickListener(this, 4));

        // On TV boxes the on-screen back button is removed, and the remote's back key is handled
        // by onKeyDown instead.
        if (DeviceUtils.isTvBox(this)) {
            findViewById(R.id.ib_back).setVisibility(View.GONE);
        }

        progressDialog = new ProgressDialog(this);
        appPreferences = new AppPreferences(this, 0);
        configHelper = new ConfigHelper(this, 16);
        apiClient = new ApiClient(this, new CategoryClickListener(this));
        categories = new ArrayList<>();

        noDataLayout = findViewById(R.id.ll_content_not_found);

        recyclerView =  findViewById(R.id.rv_category);
        // The grid has two columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSpanCount(2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Runs last in onCreate, after every field above has been assigned.
        new CategoryLoader(this, 3).execute();
    }

    @Override
    public final void onDestroy() {
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // cancelled first.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        super.onDestroy();
    }

    /**
     * Must run after onCreate, because it uses recyclerView and noDataLayout, which are bound
     * there.
     */
    public final void updateCategoryView(){
        if (!categories.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            // On TV boxes focus moves to the grid so the D-pad starts inside it.
            if (DeviceUtils.isTvBox(this)) {
                recyclerView.requestFocus();
            }
        } else {
            recyclerView.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            // Clears any earlier placeholder so repeated empty results do not stack copies.
            noDataLayout.removeAllViews();

            LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View placeholderView = inflater.inflate(R.layout.layout_tv_dialogy_server, null);
            // The inflated layout is reused with its ll_tv_dialogy section hidden, so only the
            // rest of it appears as the placeholder.
            placeholderView.findViewById(R.id.ll_tv_dialogy).setVisibility(View.GONE);
            noDataLayout.addView(placeholderView);
        }
    }

    /**
     * Acts only on ACTION_DOWN: back closes this screen, home goes to the home screen, and every
     * other key goes to the default handling.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_HOME) {
                AppUtils.goHome(CategoriesActivity.this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
