/*
 * Shows a horizontal list of app.model.LoginRequest entries, with a close button. onCreate sets up
 * the views and starts an ItemLoadTask on this activity. updateListVisibility shows the list when
 * users is non-empty, giving it focus on TV boxes, and hides it otherwise. The back key opens the
 * exit dialog, and onDestroy closes the DeviceAdapter.
 */
package lantevik.streambox.activity;

import app.clicks.ActivityFinishClickListener;
import app.clicks.InsetsPaddingListener;
import app.clicks.ItemLoadTask;
import app.clicks.ListenerRegistry;

import app.helper.ConfigHelper;

import app.dialog.DialogHolder;

import app.database.DeviceAdapter;

import androidx.core.view.ViewCompat;

import androidx.recyclerview.widget.DefaultItemAnimator;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.nemosofts.ActivityHost;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import window.WindowHelper;

import app.utils.AppUtils;

import java.util.ArrayList;

import lantevik.streambox.R;

public class UsersListActivity extends ActivityHost {
    
    public DeviceAdapter deviceAdapter;
    public ConfigHelper preferences;
    public RecyclerView recyclerView;
    public ArrayList<app.model.LoginRequest> users;
    public static final int defaultValue = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState)  {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main_Container), new InsetsPaddingListener(24));

        WindowHelper.useLocaleLayoutDirection(this);
        WindowHelper.hideStatusBar(this);
        WindowHelper.hideNavigationBar(this);

        findViewById(R.id.main_Container).setBackgroundResource(AppUtils.getBackgroundRes(this));
        preferences = new ConfigHelper(this, 16);
        deviceAdapter = new DeviceAdapter(this);
        users = new ArrayList<>();

        findViewById(R.id.btn_close).setOnClickListener(new ActivityFinishClickListener(this, 15));

        recyclerView = findViewById(R.id.rv_recyclerView);
        // Horizontal orientation lays the entries out in a single scrolling row rather than a
        // column.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Starts only after users and recyclerView are assigned, since updateListVisibility reads
        // both.
        new ItemLoadTask(
                this,
                9
        ).execute();

        ListenerRegistry onBackPressedCallback = new ListenerRegistry(this, 14);
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on key-down opens the exit dialog and is consumed; other keys and key-up events go
        // to the superclass.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            DialogHolder.showExitDialog(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onDestroy() {
        // Close errors are swallowed so that super.onDestroy always runs.
        try {
            deviceAdapter.close();
        } catch (Exception ignored) {}
        super.onDestroy();
    }

    @Override
    public final int getLayoutResourceId() {
        return R.layout.activity_users_list;
    }

    /**
     * An empty list only hides the RecyclerView; no empty-state view is added. On TV boxes, focus
     * goes to the list so the remote can reach its first entry.
     */
    public final void updateListVisibility() {
        if(!users.isEmpty()){
            recyclerView.setVisibility(View.VISIBLE);
            if (DeviceUtils.isTvBox(this)) {
                recyclerView.requestFocus();
            }
        }else{
            recyclerView.setVisibility(View.GONE);
        }
    }
}
