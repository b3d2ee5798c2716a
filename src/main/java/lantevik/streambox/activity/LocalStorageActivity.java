/*
 * Offers one button that opens the system picker for a video file; the picked result goes to
 * MultiPurposeListener kind 21. Whether back leaves the app or just closes the screen depends on
 * the stored login type, read again on each press.
 */
package lantevik.streambox.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.view.ViewCompat;
import androidx.nemosofts.ActivityHost;

import app.bridge.MultiPurposeListener;
import app.dialog.DialogHolder;
import app.helper.ConfigHelper;
import app.player.ActivityActionRunnable;
import app.stream2.WindowInsetsHandler;

import lantevik.streambox.R;

/**
 * Home of the "videos" login (also opened from the playlist home): picks a local video file and
 * plays it (MultiPurposeListener.onActivityResult opens ExoPlayerActivity with player_type "local").
 */
public class LocalStorageActivity extends ActivityHost {

    public static int DEFAULT_FLAG = 0;

    /**
     * Registered as a field initializer because an activity result launcher must be registered
     * before the activity reaches the started state.
     */
    public final ActivityResultLauncher<Intent> pickLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new MultiPurposeListener(this, 21));

    @Override
    public int getLayoutResourceId() {
        return R.layout.screen_local_storage;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.screen_root), new WindowInsetsHandler(28));
        // As the videos home there is no screen to return to, so the back button asks before
        // exiting. When opened from the playlist home, it only closes.
        findViewById(R.id.screen_back).setOnClickListener(v -> {
            if (isHome()) {
                DialogHolder.showExitDialog(this);
            } else {
                finish();
            }
        });
        findViewById(R.id.screen_pick).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("video/*");
            pickLauncher.launch(intent);
        });
        // ActivityActionRunnable kind 17 runs once, 600 ms after creation, on the main thread.
        new Handler(Looper.getMainLooper()).postDelayed(new ActivityActionRunnable(this, 17), 600);
    }

    boolean isHome() {
        return "videos".equals(new ConfigHelper(this, 16).getPlaylistType());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // As the home of the "videos" login, back asks before leaving the app, as on the other homes.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && isHome()) {
            DialogHolder.showExitDialog(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
