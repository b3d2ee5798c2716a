package lantevik.streambox.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.nemosofts.ActivityHost;

import app.clicks.ActivityClickListener2;
import app.clicks.InsetsPaddingListener;

import lantevik.streambox.R;

/**
 * Download speed test against the panel's uploads/1Mo.dat: the start button swaps in the speed
 * layout (ActivityClickListener2), ActivityActionRunnable 23 runs the test and
 * TaskDispatcher.onSpeedUpdate reports each sample in Mbit/s.
 */
public class NetworkSpeedActivity extends ActivityHost {

    public View startView;
    public TextView speedView;
    public View progressView;
    public float speed;
    public float lastSpeed;

    @Override
    public int getLayoutResourceId() {
        return R.layout.screen_network_speed;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.screen_root), new InsetsPaddingListener(0));
        findViewById(R.id.screen_back).setOnClickListener(new ActivityClickListener2(this, 0));
        startView = findViewById(R.id.screen_start);
        speedView = findViewById(R.id.screen_text);
        progressView = findViewById(R.id.screen_progress);
        findViewById(R.id.screen_pick).setOnClickListener(new ActivityClickListener2(this, 1));
        startView.setOnClickListener(new ActivityClickListener2(this, 1));
    }

    /** Rounds a speed to two decimals. */
    public static float formatSpeed(float value) {
        return Math.round(value * 100f) / 100f;
    }
}
