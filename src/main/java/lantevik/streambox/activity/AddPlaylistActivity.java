/*
 * Lets the user add a playlist either from a file or from a URL, switching between the two input
 * panels with a radio group. onCreate builds the progress dialog, preference and storage helpers,
 * chooses the starting mode (URL on TV boxes, file elsewhere), and hands every button and both
 * activity-result launchers to listener objects that receive this activity. The public helpers
 * here change the screen state: showInputMode swaps panels, clearInput resets the chosen source,
 * and setProgressVisible swaps the button row for a progress view. The storage adapter opened in
 * onCreate is closed in onDestroy.
 */
package lantevik.streambox.activity;

import app.player.ActivityActionRunnable;

import app.stream2.WindowInsetsHandler;

import app.clicks.AddPlaylistClickListener;
import app.clicks.AddPlaylistResultCallback;
import app.clicks.ListenerRegistry;

import app.helper.ConfigHelper;

import app.dialog.DialogHolder;

import app.prefs.AppPreferences;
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
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.nemosofts.ActivityHost;
import androidx.nemosofts.material.ProgressDialog;
import androidx.nemosofts.utils.DeviceUtils;

import androidx.activity.result.ActivityResultLauncher;

import app.utils.AppUtils;

import lantevik.streambox.R;

public class AddPlaylistActivity extends ActivityHost {

    public DeviceAdapter playlistRepo;
    public ConfigHelper preferences;
    public ProgressDialog progressDialog;
    public AppPreferences appPreferences;
    public EditText nameInput;
    public EditText urlInput;
    public TextView submitButton;
    public TextView statusView;

    /**
     * Mirrors which panel is showing; it changes only through showInputMode and stays true until
     * onCreate picks the mode.
     */
    public Boolean fileMode =  true;

    /**
     * Both launchers are registered in onCreate, since registerForActivityResult must be called
     * before the activity is started; the first requests one permission, the second starts another
     * activity for a result.
     */
    public ActivityResultLauncher permissionLauncher;
    public ActivityResultLauncher pickerLauncher;

    public String currentUrl = "";

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        EdgeToEdge.enable( this );
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.nsd_main), new WindowInsetsHandler(8));

        window.WindowHelper.hideStatusBar(this);
        window.WindowHelper.hideNavigationBar(this);
        window.WindowHelper.hideKeyboard(this);
        window.WindowHelper.useLocaleLayoutDirection(this);

        findViewById(R.id.nsd_main).setBackgroundResource(AppUtils.getBackgroundRes(this));

        progressDialog = new ProgressDialog(this);
        appPreferences = new AppPreferences(this, 0);
        playlistRepo = new DeviceAdapter(this);
        preferences = new ConfigHelper(this, 16);

        nameInput = findViewById(R.id.nsd_name);
        urlInput = findViewById(R.id.nsd_url);
        submitButton = findViewById(R.id.nsd_btn_file);
        statusView = findViewById(R.id.nsd_sub_desc);

        RadioGroup radioGroup = findViewById(R.id.nsd_sel_radio_group);

        // The radio check and showInputMode are both called so that the checked button and the
        // visible panel agree from the start.
        if (DeviceUtils.isTvBox(this)) {
            nameInput.requestFocus();
            radioGroup.check(R.id.nsd_sel_url);
            showInputMode(false);
        }else {
            radioGroup.check(R.id.nsd_sel_file);
            showInputMode(true);
        }

        findViewById(R.id.nsd_sel_file).setOnClickListener(new AddPlaylistClickListener(this, 0));
        findViewById(R.id.nsd_sel_url).setOnClickListener(new AddPlaylistClickListener(this, 1));
        findViewById(R.id.nsd_back).setOnClickListener(new AddPlaylistClickListener(this, 2));
        findViewById(R.id.nsd_btn_add).setOnClickListener(new AddPlaylistClickListener(this, 3));
        submitButton.setOnClickListener(new AddPlaylistClickListener(this, 4));

        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new AddPlaylistResultCallback(this, 0));
        pickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new AddPlaylistResultCallback(this, 1));

        getOnBackPressedDispatcher().addCallback(this,new ListenerRegistry(this, 1));
    }

    /**
     * Stores the mode and shows exactly one panel: true shows the file panel and hides the URL
     * panel, false does the reverse.
     */
    public final void showInputMode(boolean isFileMode) {
        this.fileMode = isFileMode;
        findViewById(R.id.nsd_file_ll).setVisibility(isFileMode ? View.VISIBLE : View.GONE);
        findViewById(R.id.nsd_url_ll).setVisibility(isFileMode ? View.GONE : View.VISIBLE);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a back key-down is intercepted and passed to DialogHolder.handleBack; returning
        // true keeps the base class from also handling it, and every other key goes to super.
        if ( event.getAction() == KeyEvent.ACTION_DOWN ) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                DialogHolder.handleBack(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void clearInput() {
        // Resets the stored source and status text and greys the submit button, then posts a
        // runnable with zero delay, which still defers it until the current main-thread message,
        // such as the click that called this, has finished.
        currentUrl = "";
        statusView.setText("");
        submitButton.setBackgroundResource(R.drawable.dsl_bg_btn_gray);
        new Handler(Looper.getMainLooper()).postDelayed(new ActivityActionRunnable(this, 7), 0);
    }
    public final void setProgressVisible(boolean visible) {
        // true hides the button row behind the progress view and, on TV boxes, moves focus to the
        // back button so focus has a visible target; false restores the row.
        if (visible) {
            findViewById(R.id.nsd_progress).setVisibility(View.VISIBLE);
            findViewById(R.id.nsd_btn_ll).setVisibility(View.GONE);

            if (DeviceUtils.isTvBox(this)) {
                findViewById(R.id.nsd_back).requestFocus();
            }

        } else {
            findViewById(R.id.nsd_progress).setVisibility(View.GONE);
            findViewById(R.id.nsd_btn_ll).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onDestroy() {
        // Any exception from closing the adapter is swallowed so super.onDestroy always runs.
        try {
            playlistRepo.close();
        } catch (Exception ignored) {}
        super.onDestroy();
    }

    @Override
    public final int getLayoutResourceId() {
        return R.layout.activity_add_playlist;
    }

    /**
     * MIME types under which M3U playlists are labelled, in both the audio and application
     * families.
     */
    public static final String[] M3U_MIME_TYPES = {
            "audio/mpegurl",
            "audio/x-mpegurl",
            "application/x-mpegurl",
            "application/vnd.apple.mpegurl"
    };
}
