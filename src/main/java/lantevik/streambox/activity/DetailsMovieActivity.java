/*
 * Shows the details screen for one movie, identified by the stream_id, stream_name, stream_icon
 * and stream_rating intent extras. onCreate binds the views and picks a Resume or Start label from
 * the saved seek position. It also wires the click listeners, shows a banner and registers the
 * permission launcher, then calls loadVodInfo to request the movie's info from the API.
 * updateDownloadProgress finds this stream in DownloadService.downloadItems to show its progress,
 * and reposts progressRunnable one second later. onPause removes that callback and onResume posts
 * it again only while the progress bar is visible. checkStoragePermission picks the media
 * permission for the Android version and asks for it when it is missing.
 */
package lantevik.streambox.activity;

import app.player.ActivityActionRunnable;
import app.player.ActionDispatcher;

import app.stream2.WindowInsetsHandler;

import app.helper.ConfigHelper;

import app.download.DownloadListener;
import app.download.DownloadState;

import app.database.DeviceAdapter;
import app.helper.ApiClient;

import androidx.core.view.ViewCompat;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.nemosofts.ActivityHost;
import androidx.nemosofts.material.ProgressDialog;
import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.nemosofts.utils.NetworkUtils;

import window.WindowHelper;

import app.utils.AppUtils;

import app.clicks.DetailsClickListener;

import app.constants.ApiConstants;
import app.util.AppConstants;

import app.loader.VodInfoLoader;

import library.version.TaskDispatcher;

import lantevik.streambox.R;

public class DetailsMovieActivity extends ActivityHost {

    public String streamId, streamName, streamIcon, streamRating;
    public String videoUrl;
    public ProgressDialog progressDialog;
    public ApiClient apiClient;
    public ConfigHelper configHelper;
    public DeviceAdapter deviceAdapter;
    public FrameLayout adContainer;
    public LinearLayout contentLayout;
    public ImageView posterView;
    public TextView titleText, genreText, releaseText, durationText;
    public TextView directorText, castText, ratingText;
    public ImageView favoriteButton, ratingStar1, ratingStar2, ratingStar3, ratingStar4, ratingStar5;
    public ImageView downloadButton;
    public ProgressBar downloadProgress;
    public ImageView playButton;
    public DownloadState downloadState;
    public DownloadListener downloadListener;
    public int placeholderRes;
    public int index = INITIAL_VALUE;
    public final static int INITIAL_VALUE = 0;
    public final static int NO_FLAGS = 0;
    /**
     * Bound to the main looper, so every runnable posted through it runs on the UI thread where
     * views may be changed.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ActivityActionRunnable progressRunnable = new ActivityActionRunnable(this, 8);
    public ActivityResultLauncher<String> permissionLauncher;

    @Override
    public final int getLayoutResourceId() {
        return R.layout.layout_details_movie_screen;
    }

    /**
     * Boolean.TRUE.equals treats a null isPremium result the same as not premium. Premium users
     * get the ad container hidden and emptied; everyone else only has a showing progress dialog
     * dismissed.
     */
    public final void hideAdOrProgress() {
        if (Boolean.TRUE.equals(configHelper.isPremium())){
            adContainer.setVisibility(View.GONE);
            adContainer.removeAllViews();
        } else {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new WindowInsetsHandler(14));
        WindowHelper.useLocaleLayoutDirection(this);
        WindowHelper.hideStatusBar(this);
        WindowHelper.hideNavigationBar(this);

        // The same background resource fills both placeholder images.
        placeholderRes = AppUtils.getBackgroundRes(this);

        ((ImageView) findViewById(R.id.iv_placeholder_bg)).setImageResource(placeholderRes);
        ((ImageView) findViewById(R.id.iv_placeholder)).setImageResource(placeholderRes);

        findViewById(R.id.ib_back).setOnClickListener(new DetailsClickListener(this, 1));

        if (DeviceUtils.isTvBox(this)) {
            findViewById(R.id.ib_back).setVisibility(View.GONE);
        }

        progressDialog = new ProgressDialog(this);
        // getStringExtra returns null for any extra the starting intent did not supply.
        streamId = getIntent().getStringExtra("stream_id");
        streamName = getIntent().getStringExtra("stream_name");
        streamIcon = getIntent().getStringExtra("stream_icon");
        streamRating = getIntent().getStringExtra("stream_rating");

        apiClient = new ApiClient(this);
        deviceAdapter = new DeviceAdapter(this);
        configHelper = new ConfigHelper(this, 16);

        contentLayout = findViewById(R.id.ll_main);
        adContainer = findViewById(R.id.fl_ad_container);

        // UI Components
        posterView = findViewById(R.id.iv_content_poster);
        titleText = findViewById(R.id.tv_content_title);
        playButton = findViewById(R.id.iv_play);
        favoriteButton = findViewById(R.id.iv_favorite);
        downloadProgress = findViewById(R.id.progress_downloading);
        downloadButton = findViewById(R.id.iv_download);
        genreText = findViewById(R.id.tv_content_genre);
        releaseText = findViewById(R.id.tv_content_release_date);
        durationText = findViewById(R.id.tv_content_duration);
        directorText = findViewById(R.id.tv_content_director);
        castText = findViewById(R.id.tv_content_casting);
        ratingText = findViewById(R.id.tv_content_rating_tv);
        ratingStar1 = findViewById(R.id.iv_rating_star1);
        ratingStar2 = findViewById(R.id.iv_rating_star2);
        ratingStar3 = findViewById(R.id.iv_rating_star3);
        ratingStar4 = findViewById(R.id.iv_rating_star4);
        ratingStar5 = findViewById(R.id.iv_rating_star5);

        ProgressBar seekProgress = findViewById(R.id.progress_seek_pos_movie);
        TextView resumeOrStart = findViewById(R.id.tv_resume_or_start);

        // Check for saved position
        if (deviceAdapter.hasSeekPosition("movie_seek", streamId, streamName)) {
            // A saved entry always switches the label to Resume, even when the bar below stays
            // hidden.
            resumeOrStart.setText(R.string.action_resume);
            try {
                long savedPosition = deviceAdapter.getSeekPosition("movie_seek", streamId, streamName);
                // The bar appears only for a position above zero. Math.toIntExact throws if the
                // percent does not fit in an int, and the catch then hides the bar. For example, a
                // saved position of 0 shows Resume with no bar.
                if (savedPosition > 0) {
                    seekProgress.setVisibility(View.VISIBLE);
                    seekProgress.setProgress(Math.toIntExact(deviceAdapter.getSeekPercent("movie_seek", streamId, streamName)));
                } else {
                    seekProgress.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                seekProgress.setVisibility(View.GONE);
            }
        } else {
            resumeOrStart.setText(R.string.action_start);
            seekProgress.setVisibility(View.GONE);
        }

        // Play Button
        playButton.setOnClickListener(new DetailsClickListener(this, 2));
        downloadButton.setOnClickListener(new DetailsClickListener(this, 3));
        findViewById(R.id.ll_play).setOnClickListener(new DetailsClickListener(this, 4));
        findViewById(R.id.ll_start).setOnClickListener(new DetailsClickListener(this, 5));
        findViewById(R.id.ll_fav).setOnClickListener(new DetailsClickListener(this, 6));
        findViewById(R.id.ll_download).setOnClickListener(new DetailsClickListener(this, 7));
        // The download row is shown unless the ui_download preference is set to false; a missing
        // value counts as true.
        findViewById(R.id.ll_download).setVisibility(configHelper.preferences.getBoolean("ui_download", true) ? View.VISIBLE : View.GONE);

        LinearLayout adLayout = findViewById(R.id.ll_adView);
        apiClient.showBanner(adLayout, ApiConstants.bannerType);

        if (DeviceUtils.isTvBox(this)) {
            // On TV boxes focus starts on the play row, because the back button is hidden there.
            findViewById(R.id.ll_play).requestFocus();
        }

        // AndroidX requires registerForActivityResult to be called before the activity is started,
        // which is why it happens here in onCreate. Permission results go to this
        // ActionDispatcher.
        permissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                new ActionDispatcher(this, 10)
        );

        // Runs last, after configHelper and streamId, which it uses, have been set.
        loadVodInfo();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Polling stopped by onPause starts again while this movie's download progress is shown.
        if (downloadProgress.getVisibility() == View.VISIBLE) {
            handler.post(progressRunnable);
        }
    }

    @Override
    public final void onPause() {
        try {
            // Stops the one-second progress polling while paused; onResume posts it again.
            handler.removeCallbacks(progressRunnable);
        } catch (Exception e) {
            Log.e("DetailsMovieActivity", "onPause: ", e);
        }
        super.onPause();
    }

    /**
     * Scans the shared download list in order and stops at the first item whose streamId matches.
     * For example, with items for ids "7" and "12" and streamId "12", index becomes 1 and the bar
     * shows item 1's progress. With no match or an empty list, both the progress bar and the
     * download button are hidden.
     */
    public final void updateDownloadProgress() {
        try {
            if (!DownloadService.downloadItems.isEmpty()) {
                boolean linkFound = false;
                int index = INITIAL_VALUE;

                for (int i = 0; i < DownloadService.downloadItems.size(); i++) {
                    if (streamId.equals(DownloadService.downloadItems.get(i).streamId)) {
                        index = i;
                        linkFound = true;
                        break;
                    }
                }

                if (linkFound) {
                    // Marks the download as running only when a DownloadState has been assigned; a
                    // null state is skipped.
                    if (downloadState != null) downloadState.isDownloading = true;
                    downloadProgress.setVisibility(View.VISIBLE);
                    downloadButton.setVisibility(View.VISIBLE);
                    downloadProgress.setProgress(DownloadService.downloadItems.get(index).progress);
                } else {
                    downloadProgress.setVisibility(View.GONE);
                    downloadButton.setVisibility(View.GONE);
                }
            } else {
                downloadProgress.setVisibility(View.GONE);
                downloadButton.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {

        } finally {
            // Removing the callback before posting keeps at most one pending copy in the queue, so
            // repeated calls do not speed up the one-second polling.
            handler.removeCallbacks(progressRunnable);
            handler.postDelayed(progressRunnable, 1000);
        }
    }

    /**
     * Acts only on ACTION_DOWN: back finishes the screen, home goes to the home screen, and other
     * keys fall through to the default handling.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_HOME) {
                AppUtils.goHome(DetailsMovieActivity.this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Android 13 and later use READ_MEDIA_VIDEO, Android 10 to 12 use READ_EXTERNAL_STORAGE, and
     * older versions use WRITE_EXTERNAL_STORAGE. When the permission is missing it launches the
     * request and returns false; the answer arrives later through the launcher registered in
     * onCreate.
     */
    public final Boolean checkStoragePermission() {
        String[] mediaPermissions = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mediaPermissions = new String[]{Manifest.permission.READ_MEDIA_VIDEO};
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mediaPermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        } else {
            mediaPermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }

        if (ContextCompat.checkSelfPermission(this, mediaPermissions[0]) != PackageManager.PERMISSION_GRANTED){
            permissionLauncher.launch(mediaPermissions[0]);
            return false;
        }
        return true;
    }

    public final void loadVodInfo() {
        // Without a connection it only shows a short no-internet toast, and no request is sent.
        if (!NetworkUtils.isConnected(this)) {
            Toasty.makeText(this, getString(R.string.error_no_internet), Toast.LENGTH_SHORT);
            return;
        }

        // The request uses the get_vod_info action with this stream's id as vod_id and the user
        // name and password stored in configHelper.
        VodInfoLoader vodInfo = new VodInfoLoader(this, new TaskDispatcher(this, 14) ,
                AppConstants.buildApiRequest("get_vod_info", "vod_id", streamId, configHelper.getUserName(), configHelper.getUserPassword()));
        vodInfo.execute();
    }

}
