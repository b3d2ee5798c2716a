/*
 * Builds the home menu. It fills a header with a connection icon, today's date and a welcome line
 * with the stored email, and sends each of the eleven menu tiles to a MenuClickListener indexed 0
 * to 10. prefs, a ConfigHelper, is read while the header is filled and again by
 * updateShimmerVisibility, which shows or hides the two shimmer views. Except on TV boxes,
 * onCreate also runs PrerequisiteChecker and preloads rewarded and interstitial ads. onResume acts
 * on the static ApiConstants.shimmerRefresh and isRecreate flags, clearing each one first.
 */
package lantevik.streambox.activity;

import app.player.ActivityActionRunnable;

import app.clicks.ListenerRegistry;
import app.clicks.InsetsPaddingListener;
import app.clicks.MenuClickListener;

import app.helper.ConfigHelper;

import app.dialog.DialogHolder;

import app.constants.ApiConstants;

import app.prerequisite.PrerequisiteChecker;

import permission.PermissionCallback;
import permission.PermissionManager;

import ads.InterstitialAdCallback;
import ads.RewardedAdCallback;

import androidx.core.view.ViewCompat;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.nemosofts.ActivityHost;
import androidx.nemosofts.material.ShimmerEffects;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.nemosofts.utils.NetworkUtils;

import window.WindowHelper;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.utils.AppUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import lantevik.streambox.R;

public class PlaylistActivity extends ActivityHost {

    public ConfigHelper prefs;
    public ShimmerEffects loadingShimmer, placeholderShimmer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.al_main), new InsetsPaddingListener(4));

        WindowHelper.useLocaleLayoutDirection(this);
        WindowHelper.hideStatusBar(this);
        WindowHelper.hideNavigationBar(this);

        // Back gestures go through this OnBackPressedDispatcher callback, while Back key presses
        // are also caught in onKeyDown.
        ListenerRegistry callback = new ListenerRegistry(this, 7);
        getOnBackPressedDispatcher().addCallback(this, callback);

        findViewById(R.id.al_main).setBackgroundResource(AppUtils.getBackgroundRes(this));

        // prefs must exist before the welcome line and updateShimmerVisibility below read it.
        prefs = new ConfigHelper(this, 16);

        // All these checks set the same ImageView, so the last branch that matches decides the
        // icon; cellular is tested before Wi-Fi, then Ethernet.
        if (!NetworkUtils.isConnected(this)) {
            ((ImageView) findViewById(R.id.iv_conn_state)).setImageResource(R.drawable.c_no_connection);
        }
        if (NetworkUtils.isConnectedMobile(this)) {
            ((ImageView) findViewById(R.id.iv_conn_state)).setImageResource(R.drawable.c_signal_cellular);
        } else if (NetworkUtils.isConnectedWifi(this)) {
            ((ImageView) findViewById(R.id.iv_conn_state)).setImageResource(R.drawable.c_no_connection_18);
        } else if (NetworkUtils.isConnectedEthernet(this)) {
            ((ImageView) findViewById(R.id.iv_conn_state)).setImageResource(R.drawable.c_ethernet);
        }

        try {
            // Formats in the device's default locale, so the short weekday (EEE) and short month
            // (MMM) follow the system language.
            DateFormat date = new SimpleDateFormat("EEE, d MMM yyyy");
            ((TextView) findViewById(R.id.tv_date)).setText(date.format(Calendar.getInstance().getTime()));
        } catch (Exception e) {
            // the date label is left unchanged
        }

        try {
            ((TextView) findViewById(R.id.tv_user)).setText(getString(R.string.welcome) + " " + prefs.getEmail());
        } catch (Exception e) {
            // the user label is left unchanged
        }

        findViewById(R.id.ll_live).setOnClickListener(new MenuClickListener(this, 0));
        findViewById(R.id.ll_movie).setOnClickListener(new MenuClickListener(this, 1));
        findViewById(R.id.ll_series).setOnClickListener(new MenuClickListener(this, 2));
        findViewById(R.id.ll_ex_rec).setOnClickListener(new MenuClickListener(this, 3));
        findViewById(R.id.ll_favourite).setOnClickListener(new MenuClickListener(this, 4));
        findViewById(R.id.ll_continue).setOnClickListener(new MenuClickListener(this, 5));
        findViewById(R.id.ll_download).setOnClickListener(new MenuClickListener(this, 6));
        findViewById(R.id.ll_logout).setOnClickListener(new MenuClickListener(this, 7));
        findViewById(R.id.ll_setting).setOnClickListener(new MenuClickListener(this, 8));
        findViewById(R.id.ll_search_live).setOnClickListener(new MenuClickListener(this, 9));
        findViewById(R.id.ll_search_movie).setOnClickListener(new MenuClickListener(this, 10));

        // On a TV box focus starts on the continue tile, which gives the remote a starting point
        // in the menu.
        if (DeviceUtils.isTvBox(this)) {
            findViewById(R.id.ll_continue).requestFocus();
        }

        // Both shimmer views must be bound before updateShimmerVisibility, which uses them without
        // null checks.
        loadingShimmer = findViewById(R.id.shimmer);
        placeholderShimmer = findViewById(R.id.shimmer_place);

        updateShimmerVisibility();

        if (!DeviceUtils.isTvBox(this)) {

            new PrerequisiteChecker(this).check();

            // A single rewarded ad is preloaded if any one of the five content-type flags enables
            // rewarded ads; the loaded ad or the failure is delivered to RewardedAdCallback.
            if (ApiConstants.isRewardAdLive || ApiConstants.isRewardAdMovie || ApiConstants.isRewardAdSeries || ApiConstants.isRewardAdEpg || ApiConstants.isRewardAdCatchUp) {
                RewardedAd.load(getApplicationContext(), ApiConstants.rewardAdUnitId, new AdRequest.Builder().build(), new RewardedAdCallback());
            }

            if (Boolean.TRUE.equals(ApiConstants.isInterstitialAd)) {
                // The npa extra set to 1 asks AdMob for non-personalized ads on this interstitial
                // request only; the rewarded request above is built without it.
                Bundle extras = new Bundle();
                extras.putString("npa", "1");

                AdRequest adRequest = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();

                InterstitialAd.load(getApplicationContext(), ApiConstants.interstitialAdUnitId, adRequest, new InterstitialAdCallback());
            }
        }

        PermissionManager.getInstance().requestPermission(false, new PermissionCallback());
        // The ActivityActionRunnable runs on the main thread 600 ms after this post, and the
        // handler holds a reference to the activity until then.
        new Handler(Looper.getMainLooper()).postDelayed(new ActivityActionRunnable(this, 24), 600);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_playlist;
    }

    /**
     * A Back key-down opens the exit dialog instead of closing this screen; every other key, and
     * Back key-up events, go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                DialogHolder.showExitDialog(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        // Each flag is cleared before it is acted on, so a shimmer refresh or a recreate happens
        // once per setting, not on every resume.
        if (Boolean.TRUE.equals(ApiConstants.shimmerRefresh)) {
            ApiConstants.shimmerRefresh = false;
            updateShimmerVisibility();
        }
        if (Boolean.TRUE.equals(ApiConstants.isRecreate)) {
            ApiConstants.isRecreate = false;
            recreate();
        }
        super.onResume();
    }

    /**
     * Only Boolean.FALSE from prefs.isEnabled() hides both shimmers; TRUE or null shows them,
     * since Boolean.FALSE.equals(null) is false rather than throwing.
     */
    public void updateShimmerVisibility() {
        if (Boolean.FALSE.equals(prefs.isEnabled())) {
            loadingShimmer.setVisibility(View.GONE);
            placeholderShimmer.setVisibility(View.GONE);
        } else {
            loadingShimmer.setVisibility(View.VISIBLE);
            placeholderShimmer.setVisibility(View.VISIBLE);
        }
    }

}
