/*
 * Requests a trial account for this device and shows the outcome. onCreate builds a username from
 * "WIXOS" plus the upper-cased device ID and displays it. When connected it starts a TrialLoadTask
 * with a "get_trial" request for that username; offline it only shows a toast. The static
 * showTrialStatus sets success or failure text and reveals a retry button, so it depends on
 * onCreate having assigned statusText and retryButton first. onDestroy closes the DeviceAdapter.
 */
package lantevik.streambox.activity;

import app.clicks.InsetsPaddingListener;
import app.clicks.TrialClickListener;

import app.helper.ConfigHelper;

import app.task.TrialLoadTask;

import app.helper.ApiClient;
import app.database.DeviceAdapter;

import androidx.core.view.ViewCompat;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.nemosofts.ActivityHost;
import androidx.nemosofts.material.ProgressDialog;
import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.nemosofts.utils.NetworkUtils;

import library.version.TaskDispatcher;

import window.WindowHelper;

import app.utils.AppUtils;

import lantevik.streambox.R;

public class TrialAccountActivity extends ActivityHost {

    public ProgressDialog progressDialog;
    public ConfigHelper preferences;
    public DeviceAdapter adapter;
    public TextView messageView, infoView, statusText;
    public LinearLayout retryButton;
    /**
     * Holds "N/A" until onCreate builds the real value.
     */
    public String username = "N/A";
    public ApiClient apiClient;

    @Override
    public final void onCreate(Bundle savedInstanceState)  {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        EdgeToEdge.enable(this);

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main_Container), new InsetsPaddingListener(23));

        WindowHelper.useLocaleLayoutDirection(this);
        WindowHelper.hideStatusBar(this);
        WindowHelper.hideNavigationBar(this);
        WindowHelper.hideKeyboard(this);

        findViewById(R.id.main_Container).setBackgroundResource(AppUtils.getBackgroundRes(this));

        progressDialog = new ProgressDialog(this);
        apiClient = new ApiClient(this);
        preferences = new ConfigHelper(this, 16);
        adapter = new DeviceAdapter(this);

        findViewById(R.id.btn_back).setOnClickListener(new TrialClickListener(this, 0));

        // The same string is shown in text_username and sent as the username argument of the
        // "get_trial" request.
        username = "WIXOS" + DeviceUtils.getDeviceID(this).toUpperCase();
        ((TextView) findViewById(R.id.text_username)).setText(username);
        // These views are looked up before the task starts, so they are already assigned when
        // showTrialStatus runs.
        infoView = findViewById(R.id.text_info);
        statusText = findViewById(R.id.text_status);
        retryButton = findViewById(R.id.ll_btn_retry);
        messageView = findViewById(R.id.text_message);

        if (!NetworkUtils.isConnected(this)) {
            // A duration of 0 equals Toast.LENGTH_SHORT. No request is sent, so the status text
            // and retry button stay as the layout defines them.
            Toasty.makeText(this, getString(R.string.connect_error), 0);
        } else {
            new TrialLoadTask(
                    new TaskDispatcher(this, 27),
                    apiClient.buildRequest("get_trial", username, "", "", "")
            ).execute();
        }
    }

    @Override
    public final void onDestroy() {
        // Close errors are ignored so that super.onDestroy still runs.
        try {
            adapter.close();
        } catch (Exception ignored) {}
        super.onDestroy();
    }

    @Override
    public final int getLayoutResourceId() {
        return R.layout.activity_trial;
    }

    /**
     * Picks trial_created when status is true and trial_creating_error when it is false. In both
     * cases it shows the retry button and sets a fresh TrialClickListener, which replaces any
     * listener from an earlier call.
     */
    public static void showTrialStatus(TrialAccountActivity activity, boolean status) {
        if(status) {
            activity.statusText.setText(activity.getString(R.string.trial_created));
        } else {
            activity.statusText.setText(activity.getString(R.string.trial_creating_error));
        }
        activity.retryButton.setVisibility(View.VISIBLE);
        activity.retryButton.setOnClickListener(new TrialClickListener(activity, 1));
    }
}
