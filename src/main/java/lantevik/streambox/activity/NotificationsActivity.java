/*
 * Shows the notification list held in the static ApiConstants.notificationList as a vertical list,
 * or an empty-state panel when that list has no entries. onCreate sets up the full-screen
 * landscape window and the back button, then binds the RecyclerView. It attaches a MediaAdapter
 * over that same list only when the list has entries. updateListVisibility then checks the list
 * again to choose which of the two views to show. Back finishes the screen and Home leaves through
 * AppUtils.goHome.
 */
package lantevik.streambox.activity;

import app.clicks.ActivityFinishClickListener;
import app.clicks.InsetsPaddingListener;
import app.player.ActionDispatcher;
import app.adapter.MediaAdapter;
import app.constants.ApiConstants;

import androidx.core.view.ViewCompat;

import androidx.recyclerview.widget.DefaultItemAnimator;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.EdgeToEdge;
import androidx.nemosofts.ActivityHost;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import window.WindowHelper;

import app.utils.AppUtils;

import lantevik.streambox.R;

public class NotificationsActivity extends ActivityHost {

    /**
     * Both views are assigned in onCreate before updateListVisibility first runs; that method uses
     * them without null checks.
     */
    public RecyclerView recyclerView;
    public FrameLayout emptyContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.al_main), new InsetsPaddingListener(1));

        WindowHelper.useLocaleLayoutDirection(this);
        WindowHelper.hideStatusBar(this);
        WindowHelper.hideNavigationBar(this);

        findViewById(R.id.al_main).setBackgroundResource(AppUtils.getBackgroundRes(this));

        findViewById(R.id.btn_back).setOnClickListener(new ActivityFinishClickListener(this, 9));

        // On a TV box the on-screen back button is hidden, so the remote's Back key, handled in
        // onKeyDown, is the way out.
        if (DeviceUtils.isTvBox(this)) {
            findViewById(R.id.btn_back).setVisibility(View.GONE);
        }

        emptyContainer = findViewById(R.id.ll_no_cm);

        recyclerView = findViewById(R.id.rv_notification);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // When the list is empty no adapter is set at all and only the empty panel is shown;
        // otherwise the adapter wraps the shared list object itself.
        if (ApiConstants.notificationList.isEmpty()) {
            updateListVisibility();
        } else {
            MediaAdapter notificationAdapter = new MediaAdapter(ApiConstants.notificationList, new ActionDispatcher(this, 18), 2);
            recyclerView.setAdapter(notificationAdapter);
            updateListVisibility();
        }
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_notification;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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

    /**
     * Chooses between the list and the empty panel from the list's current contents, so it can run
     * again whenever the list changes. Example: with three notifications the list is shown and, on
     * a TV box, takes focus so the remote can move through it; with none the empty panel is
     * rebuilt.
     */
    public void updateListVisibility() {
        if (!ApiConstants.notificationList.isEmpty()){
            recyclerView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
            if (DeviceUtils.isTvBox(this)) {
                recyclerView.requestFocus();
            }
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            // Old children are removed before inflating, so repeated calls leave exactly one empty
            // view in the container instead of stacking copies.
            emptyContainer.removeAllViews();
            // Inflated with no parent and then added to the container; the layout's btn_sub_cat
            // button is hidden on this screen.
            View emptyView = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_empty_fav, null);
            emptyView.findViewById(R.id.btn_sub_cat).setVisibility(View.GONE);
            emptyContainer.addView(emptyView);
        }
    }
}
