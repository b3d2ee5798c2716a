/*
 * Screen for saving a single stream URL under a name. onCreate sets up the window, the storage
 * adapter and two buttons, back and submit, whose listener receives this activity. The static
 * helpers toggleLoading and handleResult let other code swap the button row for a progress view
 * while saving and then react to the outcome. On TV boxes focus starts in the URL field, and the
 * storage adapter is closed in onDestroy.
 */
package lantevik.streambox.activity;

import app.stream2.WindowInsetsHandler;

import app.clicks.AddSingleUrlClickListener;
import app.clicks.DelayedAction;
import app.clicks.ListenerRegistry;

import app.helper.ConfigHelper;

import app.dialog.DialogHolder;

import app.database.DeviceAdapter;

import androidx.core.view.ViewCompat;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.activity.EdgeToEdge;
import androidx.nemosofts.ActivityHost;
import androidx.nemosofts.material.ProgressDialog;
import androidx.nemosofts.utils.DeviceUtils;

import window.WindowHelper;

import app.utils.AppUtils;

import lantevik.streambox.R;

public class AddSingleURLActivity extends ActivityHost {
    public static final int DEFAULT_FLAG = 0;

    public ConfigHelper preferences;
    public ProgressDialog progressDialog;
    public DeviceAdapter playlistRepo;
    public EditText urlInput;
    public EditText nameInput;

    /** Shows the buttons (true) or the progress in their place (false) while a URL is saved. */
    public static void toggleLoading(AddSingleURLActivity activity, boolean showButtons) {
        // Exactly one of the two views is visible for either value; true gives progress GONE and
        // buttons VISIBLE.
        activity.findViewById(R.id.nsd_progress).setVisibility(showButtons ? View.GONE : View.VISIBLE);
        activity.findViewById(R.id.nsd_btn_ll).setVisibility(showButtons ? View.VISIBLE : View.GONE);
    }

    // On success the follow-up action runs after a short delay; otherwise the buttons come back.
    public static void handleResult(AddSingleURLActivity activity, boolean success) {
        if (!success) {
            activity.findViewById(R.id.nsd_progress).setVisibility(View.GONE);
            activity.findViewById(R.id.nsd_btn_ll).setVisibility(View.VISIBLE);
            return;
        }
        // The handler is bound to the main looper, so the action runs on the UI thread about 400
        // ms later even when handleResult is called from another thread.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(activity, 0), 400);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        EdgeToEdge.enable( this );
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.nsd_main), new WindowInsetsHandler(9));

        WindowHelper.useLocaleLayoutDirection(this);
        WindowHelper.hideStatusBar(this);
        WindowHelper.hideNavigationBar(this);
        WindowHelper.hideKeyboard(this);

        findViewById(R.id.nsd_main).setBackgroundResource(AppUtils.getBackgroundRes(this));

        progressDialog = new ProgressDialog(this);
        preferences = new ConfigHelper(this, 16);
        playlistRepo = new DeviceAdapter(this);

        urlInput = findViewById(R.id.nsd_url);
        nameInput = findViewById(R.id.nsd_name);

        findViewById(R.id.nsd_back).setOnClickListener(new AddSingleUrlClickListener(this, 0));
        findViewById(R.id.nsd_btn_submit).setOnClickListener(new AddSingleUrlClickListener(this, 1));

        if (DeviceUtils.isTvBox(this)) {
            // On TV boxes the submit button cannot take focus in touch mode, and focus starts in
            // the URL field instead.
            findViewById(R.id.nsd_btn_submit).setFocusableInTouchMode(false);
            urlInput.requestFocus();
        }

        // Back presses from the dispatcher use this callback, while hardware back key-downs go to
        // DialogHolder.handleBack in onKeyDown.
        ListenerRegistry backPressedCallback = new ListenerRegistry(this, 2);
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }
    @Override
    public final void onDestroy() {
        // Close errors are ignored so super.onDestroy is always reached.
        try {
            playlistRepo.close();
        } catch (Exception ignored) {}
        super.onDestroy();
    }
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key-down; other keys and actions go to super.
        if ( event.getAction() == KeyEvent.ACTION_DOWN ) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                DialogHolder.handleBack(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final int getLayoutResourceId() {
        return R.layout.activity_add_single_url;
    }
}
