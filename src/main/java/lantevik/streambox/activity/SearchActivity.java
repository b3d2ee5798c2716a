/*
 * Runs a landscape search screen: onCreate wires the header, a six-column results grid and the
 * search field, and reads the "page" extra into pageType. performSearch then picks a search task
 * by pageType and hands it the current query text plus a callback object. updateResultsVisibility
 * switches between the results grid and an inflated placeholder view, so exactly one of the two is
 * visible after each call.
 */
package lantevik.streambox.activity;

import app.clicks.ActivityClickListener;
import app.clicks.InsetsPaddingListener;
import app.clicks.SearchEditorAction;
import app.clicks.SearchResultsCallback;

import app.task.ItemSearchTask;
import app.task.SeriesSearchTask;

import androidx.core.view.ViewCompat;

import androidx.recyclerview.widget.DefaultItemAnimator;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.activity.EdgeToEdge;
import androidx.nemosofts.ActivityHost;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import library.version.TaskDispatcher;

import window.WindowHelper;

import app.utils.AppUtils;

import lantevik.streambox.R;

public class SearchActivity extends ActivityHost {

    public EditText searchInput;
    public ProgressBar loadingBar;
    public FrameLayout placeholderContainer;
    public RecyclerView resultsList;

    public String pageType;
    public static final int DEFAULT_MODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        EdgeToEdge.enable(this);

        // Insets listener and background are both applied to the adView container, so its padding
        // follows the system bars after edge-to-edge is enabled.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.adView), new InsetsPaddingListener(7));

        WindowHelper.useLocaleLayoutDirection(this);
        WindowHelper.hideStatusBar(this);
        WindowHelper.hideNavigationBar(this);

        findViewById(R.id.adView).setBackgroundResource(AppUtils.getBackgroundRes(this));

        findViewById(R.id.ll_back).setOnClickListener(new ActivityClickListener(this, 0));
        // On a TV box the back control is hidden; the BACK key in onKeyDown handles leaving
        // instead.
        if (DeviceUtils.isTvBox(this)){
            findViewById(R.id.ll_back).setVisibility(View.GONE);
        }
        
        
        // Null when the launching intent has no "page" extra; performSearch relies on this value
        // being set.
        pageType = getIntent().getStringExtra("page");

        loadingBar = findViewById(R.id.pb_sl);
        placeholderContainer  = findViewById(R.id.framelayout_sl);
        findViewById(R.id.ll_search).setOnClickListener(new ActivityClickListener(this, 1));

        resultsList = findViewById(R.id.recycler_view_result_sl);
        // The span count of 1 passed here is replaced right away, so the grid lays results out in
        // six columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        gridLayoutManager.setSpanCount(6);
        resultsList.setLayoutManager(gridLayoutManager);
        resultsList.setItemAnimator(new DefaultItemAnimator());

        searchInput = findViewById(R.id.search_edit_sl);
        searchInput.setOnEditorActionListener(new SearchEditorAction(this, 8));
        // TV boxes get focus on the field at once so the remote can start typing without
        // navigating first.
        if (DeviceUtils.isTvBox(this)){
            searchInput.requestFocus();
        }
    }

    /**
     * Requires a non-null pageType, since a switch on a null String throws NullPointerException; a
     * value matching none of the five cases starts no task. Each Live or Movie case differs from
     * its Playlist twin only in the boolean passed as the second argument; Live cases report
     * through SearchResultsCallback, Movie cases through TaskDispatcher, and Series uses its own
     * task type.
     */
    public final void performSearch() {
        switch (pageType) {
            case "Live":
                new ItemSearchTask(this, false, searchInput.getText().toString(), new SearchResultsCallback(this, 1)).execute();
                break;
            case "LivePlaylist":
                new ItemSearchTask(this, true, searchInput.getText().toString(), new SearchResultsCallback(this, 1)).execute();
                break;
            case "Movie":
                new ItemSearchTask(this, false, searchInput.getText().toString(), new TaskDispatcher(this, 23)).execute();
                break;
            case "MoviePlaylist":
                new ItemSearchTask(this, true, searchInput.getText().toString(), new TaskDispatcher(this, 23)).execute();
                break;
            case "Series":
                new SeriesSearchTask(this, searchInput.getText().toString(), new SearchResultsCallback(this, 0)).execute();
                break;
            default:
                break;
        }
    }

    /**
     * A null isEmpty fails the Boolean.FALSE check and so shows the placeholder, the same as true.
     */
    public final void updateResultsVisibility(Boolean isEmpty) {
        if (Boolean.FALSE.equals(isEmpty)) {
            resultsList.setVisibility(View.VISIBLE);
            placeholderContainer.setVisibility(View.GONE);
        } else {
            resultsList.setVisibility(View.GONE);
            placeholderContainer.setVisibility(View.VISIBLE);
            // Cleared before adding so repeated empty results never stack several placeholder
            // views.
            placeholderContainer.removeAllViews();
            View emptyView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.nothing_layout, null);
            // The shared empty layout's change-category control has no use on a search screen, so
            // it is hidden.
            emptyView.findViewById(R.id.change_category).setVisibility(View.GONE);
            placeholderContainer.addView(emptyView);
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the press is handled; key-up events and other keys fall through to the superclass.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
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
        return R.layout.activity_search;
    }
}
