/*
 * Shows series as a paged grid next to a vertical list of categories. Choosing a category runs
 * through selectCategory, which does four things in order: it copies the category id and derives
 * filterType from it, cancels the current loader, empties the shared items list, and posts a
 * SeriesActivityTask. loadSeries builds a new SeriesLoader from the current pageIndex, categoryId
 * and filterType. updateEmptyState then shows either the grid or an inflated error layout,
 * depending on whether items holds anything. Everything the helpers touch lives in public fields,
 * so onCreate must create items and categories before the first posted task runs.
 */
package lantevik.streambox.activity;

import app.clicks.ActivityClickListener;
import app.clicks.InsetsPaddingListener;
import callbacks.RecyclerPagingListener;
import app.clicks.SeriesActivityHandler;
import app.clicks.SeriesActivityTask;

import app.adapter.CategoryAdapter;
import app.adapter.MovieCardAdapter;

import app.dialog.DialogHolder;

import loader.SeriesLoader;

import app.util.AppConstants;

import app.helper.ApiClient;

import app.item.CategoryItem;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.view.ViewCompat;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.nemosofts.ActivityHost;
import androidx.nemosofts.material.ProgressDialog;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.utils.AppUtils;

import app.bridge.MultiPurposeListener;

import lantevik.streambox.R;

import java.util.ArrayList;

public class SeriesActivity extends ActivityHost {

    /**
     * Every postDelayed call in this class uses this delay, so each SeriesActivityTask runs on a
     * later turn of the main looper rather than inside the calling method.
     */
    private final static int NO_DELAY = 0;

    public ApiClient apiClient;
    public SeriesLoader loader;
    public ProgressDialog progressDialog;
    public RecyclerView seriesList;
    public RecyclerView categoryList;
    public CategoryAdapter categoryAdapter;
    public MovieCardAdapter seriesAdapter;
    /**
     * Raw list backing the grid; selectCategory clears it and updateEmptyState decides what is
     * visible only from whether it is empty.
     */
    public ArrayList items;
    public ArrayList<CategoryItem> categories;
    public ProgressBar loadingBar;
    public FrameLayout emptyContainer;

    /**
     * Boxed flag that selectCategory sets to true before posting its task; the field starts at
     * false.
     */
    public Boolean isLoading= false;
    public Boolean hasMorePages= false;
    public Boolean isRefreshing = false;

    /**
     * Page number handed to each SeriesLoader that loadSeries builds.
     */
    public int pageIndex = 1;
    /**
     * Stays "0" until selectCategory copies the chosen category's id into it.
     */
    public String categoryId = "0";
    /**
     * Derived in selectCategory from the category id: 1, 2 or 3 for "01", "02" or "03", and 0 for
     * any other id.
     */
    public int filterType = 0;
    /**
     * Starts at 1 and openSelectedCategory indexes categories with it, so categories must hold at least two
     * entries if openSelectedCategory runs before any selectCategory call.
     */
    public int selectedIndex = 1;

    /**
     * Registered in a field initializer, so registration happens before the activity reaches
     * STARTED, as the Activity Result API requires.
     */
    public final ActivityResultLauncher resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new SeriesActivityHandler(this, 0));

    @Override
    public final int getLayoutResourceId() {
        return R.layout.activity_grid_movie;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // Edge-to-edge
        EdgeToEdge.enable(this);
        // The insets listener is attached to the root view that later also receives the background
        // resource.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main_main), new InsetsPaddingListener(9));

        window.WindowHelper.useLocaleLayoutDirection(this);
        window.WindowHelper.hideStatusBar(this);
        window.WindowHelper.hideNavigationBar(this);

        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.series));
        findViewById(R.id.main_main).setBackgroundResource(AppUtils.getBackgroundRes(this));

        findViewById(R.id.iv_back).setOnClickListener(new ActivityClickListener(this, 0));
        // On a TV box the back button is hidden and leaving relies on the BACK key handled in
        // onKeyDown.
        if (DeviceUtils.isTvBox(this)){
            findViewById(R.id.iv_back).setVisibility(View.GONE); // set visibility gone
        }

        loadingBar = findViewById(R.id.pb_loading);
        emptyContainer = findViewById(R.id.fl_no_data);
        seriesList = findViewById(R.id.rv_movie_grid);
        categoryList = findViewById(R.id.rv_category_list);

        progressDialog = new ProgressDialog(this);
        apiClient = new ApiClient(this, new SeriesActivityHandler(
                this, 3
        ));

        items = new ArrayList<>();
        categories = new ArrayList<>();

        // Initialize RecyclerView
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        // The span of 1 passed to the constructor is replaced right away: 6 columns on a TV box, 5
        // otherwise.
        final int spanCount = DeviceUtils.isTvBox(this) ? 6 : 5;
        layoutManager.setSpanCount(spanCount);
        seriesList.setLayoutManager(layoutManager);
        seriesList.setItemAnimator(new DefaultItemAnimator());
        // The paging listener gets the same layout manager as the grid, so it reads positions from
        // the grid itself.
        seriesList.addOnScrollListener(new RecyclerPagingListener(
                this, layoutManager, 4
        ));

        // Initialize RecyclerView
        LinearLayoutManager categoryManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        categoryList.setLayoutManager(categoryManager);
        categoryList.setItemAnimator(new DefaultItemAnimator());


        // The All, Favorite and Recent buttons each get an ActivityClickListener that differs only
        // in its mode number.
        findViewById(R.id.category_all).setOnClickListener(new ActivityClickListener(this, 1));
        findViewById(R.id.category_favorite).setOnClickListener(new ActivityClickListener(this, 2));
        findViewById(R.id.category_recent).setOnClickListener(new ActivityClickListener(this, 3));

        // NO_DELAY is 0, so the task is only deferred until onCreate and the current
        // main-thread message have finished.
        new Handler(Looper.getMainLooper()).postDelayed(new SeriesActivityTask(this, 2), NO_DELAY);
    }

    @Override
    public final void onDestroy() {
        // Handle ProgressDialog
        if (progressDialog != null && progressDialog.isShowing()) {
            // The dialog is cancelled before super.onDestroy so it is not left showing on a window
            // that is going away.
            progressDialog.cancel();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only ACTION_DOWN is handled here: BACK finishes the activity and HOME calls
        // AppUtils.goHome; any other key goes to the superclass.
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

    public final void loadSeries() {
        // The new loader replaces the field, so the next selectCategory cancels the most recent
        // load rather than an older one.
        loader = new SeriesLoader(
                this,
                pageIndex,
                categoryId,
                filterType,
                new MultiPurposeListener(
                        this, 24
                )
        );
        loader.load();
    }

    public final void selectCategory(int index) {
        // An out-of-range index returns without changing any state; for example, index 5 with five
        // categories is ignored.
        if (index < 0 || index >= categories.size()) return;

        selectedIndex = index;
        // categoryAdapter is used below without a null check, so it must be set before this method
        // is first called.
        categoryId = categories.get(index).id;
        // Update RecyclerView
        categoryAdapter.setSelectedPosition(index);

        // The old load is cancelled and the list is emptied before the new task is posted, so the
        // grid starts empty for the new category.
        if (loader != null) loader.cancel();
        isLoading = true;
        if (!items.isEmpty()) items.clear();
        // The adapter is notified after clearing so the RecyclerView does not keep positions for
        // items that are gone.
        if (seriesAdapter != null) seriesAdapter.notifyDataSetChanged();
        // Example: a category with id "02" gives filterType 2, and id "15" falls to default and
        // gives 0.
        switch (categories.get(index).id) {
            case "01":
                filterType = 1;
                break;
            case "02":
                filterType = 2;
                break;
            case "03":
                filterType = 3;
                break;
            default:
                filterType = 0;
                break;
        }

        new Handler(Looper.getMainLooper()).postDelayed(new SeriesActivityTask(this, 0), NO_DELAY);
    }

    public final void openSelectedCategory() {
        // An adult category opens the restricted dialog with selectedIndex and a handler; any
        // other category posts task 1 directly.
        if (AppConstants.isAdult(categories.get(selectedIndex).adultFlag)){
            DialogHolder.showRestrictedDialog(this, selectedIndex, new SeriesActivityHandler(this, 2));
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(new SeriesActivityTask(this, 1), NO_DELAY);
        }
    }

    public final void updateEmptyState() {
        if (!items.isEmpty()) {
            seriesList.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
        } else {
            seriesList.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            // Old children are removed first so that repeated calls do not stack several error
            // layouts inside the container.
            emptyContainer.removeAllViews();
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The layout is inflated with no parent, so addView gives it the FrameLayout's default
            // layout params.
            View child = inflater.inflate(R.layout.lay_error, null);
            emptyContainer.addView(child);
        }
    }
}
