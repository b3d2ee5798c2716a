/*
 * Shows a landscape screen listing entries tied to this device's ID, with buttons for a trial
 * account and for extending. onCreate builds the views and reads the device ID. When the network
 * is connected it starts a StreamLoadTask with a "get_device_user" request carrying that ID; when
 * offline it shows an error toast and calls updateListVisibility at once. The public fields items,
 * recyclerView, progressBar and emptyLayout are shared state that updateListVisibility reads to
 * choose between the list and an empty view. The extend button appears only when the "is_oven"
 * preference check passes.
 */
package lantevik.streambox.activity;

import app.ui.DialogStyler;

import app.clicks.ActivityClickListener;
import app.clicks.InsetsPaddingListener;
import app.clicks.ListenerRegistry;
import app.clicks.StreamLoadTask;

import app.helper.ConfigHelper;

import app.helper.ApiClient;
import app.database.DeviceAdapter;

import androidx.core.view.ViewCompat;

import androidx.recyclerview.widget.DefaultItemAnimator;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.nemosofts.ActivityHost;
import androidx.nemosofts.material.ProgressDialog;
import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.nemosofts.utils.NetworkUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import window.WindowHelper;

import app.utils.AppUtils;

import java.util.ArrayList;

import app.bridge.MultiPurposeListener;

import lantevik.streambox.R;

public class SignInDeviceActivity extends ActivityHost {

    public ProgressDialog progressDialog;
    public DeviceAdapter deviceAdapter;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public ArrayList items;
    public FrameLayout emptyLayout;
    public ConfigHelper preferences;
    /**
     * Holds "N/A" until onCreate replaces it with the ID from DeviceUtils.getDeviceID.
     */
    public String deviceId = "N/A" ;
    public ApiClient apiClient;

    @Override
    public final void onCreate(Bundle savedInstanceState)  {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main_Container), new InsetsPaddingListener(21));

        WindowHelper.useLocaleLayoutDirection(this);
        WindowHelper.hideStatusBar(this);
        WindowHelper.hideNavigationBar(this);
        WindowHelper.hideKeyboard(this);

        findViewById(R.id.main_Container).setBackgroundResource(AppUtils.getBackgroundRes(this));

        progressDialog = new ProgressDialog(this);
        // The ID is read once, before the label and the request are built, so the screen and the
        // server see the same value.
        deviceId = DeviceUtils.getDeviceID(this);
        ((TextView) findViewById(R.id.text_device_id)).setText("ID - " + deviceId);

        apiClient = new ApiClient(this);
        preferences = new ConfigHelper(this, 16);
        deviceAdapter = new DeviceAdapter(this);

        items = new ArrayList<>();

        emptyLayout = findViewById(R.id.empty_view);
        progressBar = findViewById(R.id.progressBar);
        findViewById(R.id.btn_trial_account).setOnClickListener(new ActivityClickListener(this, 0));
        findViewById(R.id.btn_extend).setOnClickListener(new ActivityClickListener(this, 1));

        // The button is VISIBLE only when DialogStyler.matchesBoolean returns true for the
        // "is_oven" key. Otherwise it is GONE and takes no layout space.
        findViewById(R.id.btn_extend).setVisibility(
                DialogStyler.matchesBoolean(preferences.preferences, "is_oven", false, Boolean.TRUE) ? View.VISIBLE : View.GONE
        );

        recyclerView = findViewById(R.id.rv_recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);

        // Offline, no request is sent and items is still empty, so updateListVisibility takes its
        // empty branch and shows the empty layout.
        if (!NetworkUtils.isConnected(this)) {
            Toasty.makeText(this, getString(R.string.connect_error), Toast.LENGTH_SHORT);
            updateListVisibility();
        } else {
            // Only the action name and the last argument, the device ID, are filled in. The three
            // middle arguments are empty strings.
            new StreamLoadTask(
                    new MultiPurposeListener(this, 26),
                    apiClient.buildRequest("get_device_user", "", "", "", deviceId)
            ).execute();
        }

        // Registering the callback with this activity as owner ties it to the activity's
        // lifecycle, so it is removed when the activity is destroyed.
        ListenerRegistry onBackPressedCallback = new ListenerRegistry(this, 12);
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }

    @Override
    public final int getLayoutResourceId() {
        return R.layout.activity_signin_device;
    }

    /**
     * Hides the progress bar in both branches. A non-empty items list shows the RecyclerView and
     * hides the empty layout. An empty list inflates layout_empty into emptyLayout with its reset
     * button hidden.
     */
    public final void updateListVisibility() {
        if (!items.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            // Old children are removed first, so calling this method more than once leaves one
            // empty view, not a stack of copies.
            emptyLayout.removeAllViews();
            View emptyView = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_empty,null);
            emptyView.findViewById(R.id.text_btn_reset).setVisibility(View.GONE);
            emptyLayout.addView(emptyView);
        }
    }
}
