/*
 * Builds the landscape home screen: five navigation buttons, a two-column grid of items, and an
 * icon for the network type. onCreate wires the views, starts an ItemLoadTask on this activity,
 * and posts a DelayedStartRunnable to run 600 ms later. On devices that are not TV boxes it also
 * runs a PrerequisiteChecker and preloads ads, and it requests permissions last.
 * updateListVisibility uses the shared items list to choose between the grid and an inflated empty
 * view. The back key opens an exit dialog, onResume recreates the activity once when the static
 * ApiConstants.isRecreate flag is set, and onDestroy closes the DeviceAdapter.
 */
package lantevik.streambox.activity;

import app.ui.DialogStyler;

import app.clicks.DelayedStartRunnable;
import app.clicks.InsetsPaddingListener;
import app.clicks.ItemLoadTask;
import app.clicks.ListenerRegistry;
import app.clicks.StreamClickListener;

import app.constants.ApiConstants;

import app.dialog.DialogHolder;

import ads.InterstitialAdCallback;
import ads.RewardedAdCallback;

import app.database.DeviceAdapter;

import androidx.core.view.ViewCompat;

import androidx.recyclerview.widget.DefaultItemAnimator;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.EdgeToEdge;
import androidx.nemosofts.ActivityHost;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.nemosofts.utils.NetworkUtils;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import window.WindowHelper;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.utils.AppUtils;

import java.util.ArrayList;

import lantevik.streambox.R;

import permission.PermissionCallback;
import permission.PermissionManager;

import app.prerequisite.PrerequisiteChecker;

public class SingleStreamActivity extends ActivityHost {

    public DeviceAdapter deviceAdapter;
    public RecyclerView recyclerView;
    public ArrayList items;
    public FrameLayout emptyLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState)  {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main_Container), new InsetsPaddingListener(22));

        WindowHelper.useLocaleLayoutDirection(this);
        WindowHelper.hideStatusBar(this);
        WindowHelper.hideNavigationBar(this);

        // The back callback is registered before any views are set up, so it is in place even if a
        // later step in onCreate fails.
        ListenerRegistry onBackPressedCallback = new ListenerRegistry(this, 13);
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);

        findViewById(R.id.main_Container).setBackgroundResource(AppUtils.getBackgroundRes(this));
        deviceAdapter = new DeviceAdapter(this);
        items = new ArrayList<>();
        emptyLayout = findViewById(R.id.empty_view);

        recyclerView = findViewById(R.id.rv_recyclerView);
        // The constructor already sets two columns; setSpanCount(2) on the next line sets the same
        // value again.
        final GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setSpanCount(2);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The task is started only after recyclerView, emptyLayout and items have been assigned on
        // this activity.
        new ItemLoadTask(
                this,
                8
        ).execute();

        findViewById(R.id.btn_live_streaming).setOnClickListener(new StreamClickListener(this, 0));
        findViewById(R.id.btn_series).setOnClickListener(new StreamClickListener(this, 1));
        findViewById(R.id.btn_movies).setOnClickListener(new StreamClickListener(this, 2));
        findViewById(R.id.btn_catch_up).setOnClickListener(new StreamClickListener(this, 3));
        findViewById(R.id.btn_setting).setOnClickListener(new StreamClickListener(this, 4));
        ImageView networkIcon = findViewById(R.id.img_network_body);
        // Offline, the wifi-off icon is set first. The chain below then replaces it only if a
        // transport reports connected. Mobile is checked first, so if both mobile and wifi report
        // connected, the mobile icon wins.
        if (!NetworkUtils.isConnected(this)) {
            networkIcon.setImageResource(R.drawable.ic_icon_wifi_off);
        }
        if (NetworkUtils.isConnectedMobile(this)) {
            networkIcon.setImageResource(R.drawable.ic_icon_mobile_signal);
        } else if (NetworkUtils.isConnectedWifi(this)) {
            networkIcon.setImageResource(R.drawable.ic_icon_wifi);
        } else if (NetworkUtils.isConnectedEthernet(this)) {
            networkIcon.setImageResource(R.drawable.ic_icon_ethernet);
        }

        // Posted to the main looper with a 600 ms delay, so the runnable runs after onCreate has
        // returned and the first layout pass has had time to happen.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedStartRunnable(this, 5), 600L);

        // TV boxes skip the prerequisite check and ad preloading entirely.
        if (!DeviceUtils.isTvBox(this)) {
            new PrerequisiteChecker(this).check();
            preloadAds();
        }

        // Runs on every onCreate, including after the recreate() triggered in onResume.
        PermissionManager.getInstance().requestPermission(false, new PermissionCallback());
    }

    @Override
    public final int getLayoutResourceId() {
        return R.layout.activity_single_stream;
    }

    /**
     * A non-empty items list shows the grid and hides the empty layout. An empty list hides the
     * grid and inflates layout_empty with its reset button hidden. Old children are cleared first
     * so repeated calls leave a single empty view.
     */
    public final void updateListVisibility() {
        if (!items.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        } else {
            // With the grid hidden, focus moves to the catch-up button on TV boxes so the D-pad
            // still has a target.
            if (DeviceUtils.isTvBox(this)) {
                findViewById(R.id.btn_catch_up).requestFocus();
            }

            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            emptyLayout.removeAllViews();
            View emptyView = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_empty,null);
            emptyView.findViewById(R.id.text_btn_reset).setVisibility(View.GONE);
            emptyLayout.addView(emptyView);
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only key-down is consumed here, where it opens the exit dialog; key-up and all other
        // keys go to the superclass.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            DialogHolder.showExitDialog(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        // Boolean.TRUE.equals treats a null flag as false. The flag is cleared before recreate(),
        // so the new instance's onResume does not recreate again and cannot loop.
        if (Boolean.TRUE.equals(ApiConstants.isRecreate)) {
            ApiConstants.isRecreate = false;
            recreate();
        }
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        // Close failures are swallowed so that super.onDestroy always runs.
        try {
            deviceAdapter.close();
        } catch (Exception e) {
            // closing errors are ignored
        }
        super.onDestroy();
    }

    /**
     * Makes at most one rewarded-ad load, and only if any of the five reward flags is set, no
     * matter how many are set. It makes one interstitial load when isInterstitialAd is true. Both
     * use the application context rather than this activity. The interstitial request adds an
     * AdMob extras bundle with "npa" set to "1", which asks for non-personalized ads.
     */
    private void preloadAds() {
        if (ApiConstants.isRewardAdLive || ApiConstants.isRewardAdMovie ||
                ApiConstants.isRewardAdSeries || ApiConstants.isRewardAdEpg ||
                ApiConstants.isRewardAdCatchUp) {
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(
                    getApplicationContext(),
                    ApiConstants.rewardAdUnitId,
                    adRequest,
                    new RewardedAdCallback()
            );
        }
        if (Boolean.TRUE.equals(ApiConstants.isInterstitialAd)) {
            Bundle extras = DialogStyler.createBundle(
                    "npa",
                    "1"
            );
            AdRequest interstitialRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(
                            AdMobAdapter.class,
                            extras
                    ).build();
            InterstitialAd.load(
                    getApplicationContext(),
                    ApiConstants.interstitialAdUnitId,
                    interstitialRequest,
                    new InterstitialAdCallback()
            );
        }
    }
}
