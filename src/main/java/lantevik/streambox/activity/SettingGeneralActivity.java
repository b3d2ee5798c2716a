/*
 * Edits general options. Three checkboxes cover EPG autoplay and splash audio, read from
 * ConfigHelper, and watch autoplay, read from AppPreferences. There is also a playlist URL field
 * and movie and live limits shown as text. The playlist type hides some controls.
 * GeneralClickListener handles the back button and the increase and decrease buttons for the movie
 * limit. GeneralSaveListener receives the URL field and the three checkboxes. movieLimit and
 * liveLimit are public fields, and their labels change only through updateLimitLabels.
 */
package lantevik.streambox.activity;

import callbacks.GeneralClickListener;
import callbacks.GeneralSaveListener;
import app.clicks.InsetsPaddingListener;

import app.helper.ConfigHelper;

import app.prefs.AppPreferences;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.nemosofts.ActivityHost;
import androidx.nemosofts.utils.DeviceUtils;

import app.utils.AppUtils;

import lantevik.streambox.R;

public class SettingGeneralActivity extends ActivityHost {

    /**
     * Starting value of both limits until onCreate reads the stored ones.
     */
    private final static int DEFAULT_INT = 0;

    public ConfigHelper preferences;
    public AppPreferences appPreferences;

    public TextView liveLimitText;
    public TextView movieLimitText;
    public int movieLimit = DEFAULT_INT;
    public int liveLimit = DEFAULT_INT;

    @Override
    public final int getLayoutResourceId() {
        return R.layout.activity_setting_general;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // Edge-to-edge
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main_main), new InsetsPaddingListener(14));

        window.WindowHelper.useLocaleLayoutDirection(this);
        window.WindowHelper.hideStatusBar(this);
        window.WindowHelper.hideNavigationBar(this);

        findViewById(R.id.main_main).setBackgroundResource(AppUtils.getBackgroundRes(this));

        findViewById(R.id.iv_back).setOnClickListener(new GeneralClickListener(this, 0));
        if (DeviceUtils.isTvBox(this)){
            findViewById(R.id.iv_back).setVisibility(View.GONE); // set visibility gone
        }

        // Initialize preferences
        preferences = new ConfigHelper(this, 16);
        // Watch autoplay is read from this separate AppPreferences object, not from the
        // ConfigHelper preferences.
        appPreferences = new AppPreferences(this, 0);

        movieLimitText = findViewById(R.id.movie_limit_txt);
        liveLimitText = findViewById(R.id.live_limit_txt);

        CheckBox autoPlayEpgCheckbox = findViewById(R.id.checkbox_epg);
        // EPG autoplay defaults to off and splash audio to on when the key has never been stored.
        autoPlayEpgCheckbox.setChecked(preferences.preferences.getBoolean("is_autoplay_epg", false));

        CheckBox autoPlayWatchCheckbox = findViewById(R.id.checkbox_watch);
        autoPlayWatchCheckbox.setChecked(appPreferences.isEpgAutoplay());

        CheckBox splashAudioCheckbox = findViewById(R.id.checkbox_splash_audio);
        splashAudioCheckbox.setChecked(preferences.preferences.getBoolean("splash_audio", true));

        EditText playlistUrl = findViewById(R.id.app_version);
        // The field is filled from getSavedUrl on the ConfigHelper.
        playlistUrl.setText(preferences.getSavedUrl());

        // Initialize limits from preferences
        movieLimit = preferences.preferences.getInt("movie_limit", 20);
        liveLimit = preferences.preferences.getInt("live_limit", 20);
        // The labels are refreshed only after both limits have been read, because
        // updateLimitLabels writes both TextViews.
        updateLimitLabels();

        // "playlist" hides the movie-limit buttons and the EPG checkbox; "single_stream" also
        // hides the watch checkbox. Hidden buttons still receive listeners below.
        if (preferences.getPlaylistType().equals("playlist")) {
            findViewById(R.id.increase_movie_limit).setVisibility(View.GONE);
            findViewById(R.id.decrease_movie_limit).setVisibility(View.GONE);
            autoPlayEpgCheckbox.setVisibility(View.GONE); // set visibility gone
        } else if (preferences.getPlaylistType().equals("single_stream")) {
            findViewById(R.id.increase_movie_limit).setVisibility(View.GONE);
            findViewById(R.id.decrease_movie_limit).setVisibility(View.GONE);
            autoPlayEpgCheckbox.setVisibility(View.GONE); // set visibility gone
            autoPlayWatchCheckbox.setVisibility(View.GONE); // set visibility gone
        }
        // Click listener for increasing movie limit
        findViewById(R.id.increase_movie_limit).setOnClickListener(new GeneralClickListener(this, 1));

        // Click listener for decreasing movie limit
        findViewById(R.id.decrease_movie_limit).setOnClickListener(new GeneralClickListener(this, 2));

        // Click listener for Save button
        findViewById(R.id.btn_save).setOnClickListener(new GeneralSaveListener(
                this,
                playlistUrl,
                autoPlayEpgCheckbox,
                autoPlayWatchCheckbox,
                splashAudioCheckbox
        ));

        // On a TV box focus starts on the EPG checkbox, since the back button is hidden.
        if (DeviceUtils.isTvBox(this)){
            findViewById(R.id.checkbox_epg).requestFocus();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_HOME) {
                AppUtils.goHome(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Changing movieLimit or liveLimit does not update the screen by itself, so callers must call
     * this method after each change.
     */
    public final void updateLimitLabels() {
        movieLimitText.setText(String.valueOf(movieLimit));
        liveLimitText.setText(String.valueOf(liveLimit));
    }
}
