package lantevik.streambox.activity;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.nemosofts.ActivityHost;
import androidx.nemosofts.VerificationListener;
import androidx.nemosofts.VerificationTask;

import com.google.firebase.firestore.FirebaseFirestore;
import com.onesignal.OneSignal;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;

import app.bridge.MultiPurposeListener;
import app.clicks.StreamLoadTask;
import app.constants.ApiConstants;
import app.database.DeviceAdapter;
import app.helper.ApiClient;
import app.helper.ConfigHelper;
import app.notification.PushHandler;
import app.player.ActionDispatcher;
import app.task.TaskRunnable;
import app.util.AppConstants;
import app.util.BackgroundTask;

import lantevik.streambox.R;

/**
 * Start screen. It runs the licence check first; only a passed check goes on to read the config
 * document (its "link" sets the panel URLs, see ActionDispatcher.onComplete), then loads the app's
 * settings from the panel, then refreshes the cached lists (StreamLoadTask kind 2), which hands over
 * to AppUtils.goHome. A failed check or a config error shows the blocking dialog
 * (TaskRunnable kind 4) and stops here.
 */
public class LauncherActivity extends ActivityHost implements VerificationListener {

    public static int INITIAL_STATE = 0;

    public final String tag = "LauncherActivity";
    public ProgressBar progressBar;
    /** Set by showError; proceed() does not go on once an error is shown. */
    public boolean hasError = false;

    @Override
    public int getLayoutResourceId() {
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
        if (new ConfigHelper(this, 16).preferences.getBoolean("splash_audio", true)) {
            MediaPlayer sound = MediaPlayer.create(this, R.raw.splash_audio);
            if (sound != null) {
                sound.setOnCompletionListener(MediaPlayer::release);
                sound.start();
            }
        }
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

    /** Next start step after the config read: the app's settings, the cached-list refresh, then route onward. */
    public void proceed() {
        if (hasError || isFinishing()) {
            return;
        }
        new BackgroundTask() {
            @Override
            public String doInBackground() {
                loadSettings();
                return "";
            }

            @Override
            public void onPostExecute(Object result) {
                new StreamLoadTask(LauncherActivity.this, new MultiPurposeListener(LauncherActivity.this, 19)).execute();
            }
        }.execute();
    }

    /**
     * Stores the app's settings from the panel (get_app_settings), each key by its JSON type; its
     * server lists replace the tables tbl_dns_xui and tbl_dns_stream. A failed answer keeps what is stored.
     */
    void loadSettings() {
        try {
            JSONObject settings = new JSONObject(AppConstants.sendRequest(ApiConstants.apiUrl,
                    new ApiClient(this).buildRequest("get_app_settings", "", "", "", "")))
                    .getJSONArray("LANTEVIK_APP").getJSONObject(0);
            if (settings.has("success")) {
                return;
            }
            DeviceAdapter db = new DeviceAdapter(this);
            for (String table : new String[]{"tbl_dns_xui", "tbl_dns_stream"}) {
                JSONArray servers = (JSONArray) settings.remove(table);
                if (servers != null) {
                    db.db.delete(table, null, null);
                    for (int i = 0; i < servers.length(); i++) {
                        db.addDns(table, servers.getJSONObject(i).getString("dns_title"), servers.getJSONObject(i).getString("dns_base"));
                    }
                }
            }
            SharedPreferences.Editor editor = new ConfigHelper(this, 16).editor;
            for (Iterator<String> keys = settings.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = settings.get(key);
                if (value instanceof Boolean) {
                    editor.putBoolean(key, (Boolean) value);
                } else if (value instanceof Integer) {
                    editor.putInt(key, (Integer) value);
                } else {
                    editor.putString(key, value.toString());
                }
            }
            editor.apply();
        } catch (Exception ignored) {
            // no settings from the panel: the stored ones stay
        }
    }
}
