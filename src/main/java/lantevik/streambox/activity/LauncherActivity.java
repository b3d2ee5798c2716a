package lantevik.streambox.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.nemosofts.ActivityHost;
import androidx.nemosofts.VerificationListener;
import androidx.nemosofts.VerificationTask;

import com.google.firebase.firestore.FirebaseFirestore;
import com.onesignal.OneSignal;

import app.bridge.MultiPurposeListener;
import app.clicks.StreamLoadTask;
import app.notification.PushHandler;
import app.player.ActionDispatcher;
import app.task.TaskRunnable;

import lantevik.streambox.R;

/**
 * Start screen. It runs the licence check first; only a passed check goes on to read the config
 * document (its "link" sets the panel URLs, see ActionDispatcher.onComplete), then refreshes the
 * cached lists (StreamLoadTask kind 2), which hands over to AppUtils.onLoadFinished. A failed
 * check or a config error shows the blocking dialog (TaskRunnable kind 4) and stops here.
 */
public class LauncherActivity extends ActivityHost implements VerificationListener {

    public static int INITIAL_STATE = 0;

    public final String tag = "LauncherActivity";
    public ProgressBar progressBar;
    /** Set by showError; proceed() does not go on once an error is shown. */
    public boolean hasError = false;

    @Override
    public int w() {
        return R.layout.screen_launcher;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressBar = findViewById(R.id.pb_launcher);
        getOnBackPressedDispatcher().addCallback(this, new androidx.activity.OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                runOnUiThread(new TaskRunnable(LauncherActivity.this, getString(R.string.exit),
                        getString(R.string.scr_exit_message), 4));
            }
        });
        OneSignal.setNotificationDisplayer(new PushHandler());
        new VerificationTask(this, this).execute();
    }

    @Override
    public void onStartPairing() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onConnected() {
        if (isFinishing()) {
            return;
        }
        FirebaseFirestore.getInstance().collection("config").document("app").get()
                .addOnCompleteListener(new ActionDispatcher(this, 16));
    }

    @Override
    public void onError(String message) {
        showError(message == null || message.isEmpty() ? getString(R.string.scr_licence_error) : message);
    }

    /** Shows the blocking error dialog; its only button leaves the app. */
    public void showError(String message) {
        hasError = true;
        if (isFinishing()) {
            return;
        }
        progressBar.setVisibility(View.GONE);
        runOnUiThread(new TaskRunnable(this, getString(R.string.scr_error), message, 4));
    }

    /** Next start step after the config read: refresh the cached lists, then route onward. */
    public void proceed() {
        if (hasError || isFinishing()) {
            return;
        }
        new StreamLoadTask(this, new MultiPurposeListener(this, 19)).execute();
    }
}
