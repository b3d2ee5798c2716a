/*
 * Builds the home menu at runtime from ENTRIES: one button per row, in table order, each starting
 * its screen with the optional "page" extra. The stored user name heads the screen, and the
 * multi-screen entry is left out when its setting is off. Theme 6 adds a snow overlay. Back on
 * this screen always opens the exit dialog instead of closing.
 */
package lantevik.streambox.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.nemosofts.ActivityHost;

import app.dialog.DialogHolder;
import app.helper.ConfigHelper;

import lantevik.streambox.R;

/**
 * Home of an XUI/stream account (AppUtils.goHome). One entry per screen whose only way
 * in is the home, each started with the extras that screen reads.
 */
public class MainActivity extends ActivityHost {

    /** Label, screen and the "page" extra (SearchActivity, FilterCategoriesActivity) of each entry. */
    static final Object[][] ENTRIES = {
            {R.string.scr_live_tv, LiveTvActivity.class, null},
            {R.string.scr_live_categories, FilterActivity.class, null},
            {R.string.scr_category_grid, CategoriesActivity.class, null},
            {R.string.scr_movies, MovieActivity.class, null},
            {R.string.scr_series, SeriesActivity.class, null},
            {R.string.scr_tv_guide, EPGOneActivity.class, null},
            {R.string.scr_epg, EPGTwoActivity.class, null},
            {R.string.scr_catch_up, CatchUpActivity.class, null},
            {R.string.scr_radio, RadioActivity.class, null},
            {R.string.scr_multi_screen, MultipleScreenActivity.class, null},
            {R.string.scr_search_live, SearchActivity.class, "Live"},
            {R.string.scr_search_movies, SearchActivity.class, "Movie"},
            {R.string.scr_search_series, SearchActivity.class, "Series"},
            {R.string.scr_hide_live, FilterCategoriesActivity.class, "live"},
            {R.string.scr_hide_movies, FilterCategoriesActivity.class, "movie"},
            {R.string.scr_hide_series, FilterCategoriesActivity.class, "series"},
            {R.string.scr_downloads, DownloadActivity.class, null},
            {R.string.scr_notifications, NotificationsActivity.class, null},
            {R.string.scr_account, ProfileActivity.class, null},
            {R.string.scr_settings, SettingActivity.class, null},
            {R.string.scr_speed_test, NetworkSpeedActivity.class, null},
            {R.string.scr_vpn, OpenVPNActivity.class, null},
            {R.string.scr_about, AboutUsActivity.class, null},
    };

    @Override
    public int getLayoutResourceId() {
        return R.layout.screen_main;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One config helper serves the user name, the is_screen switch and the theme checks below.
        ConfigHelper helper = new ConfigHelper(this, 16);
        ((TextView) findViewById(R.id.tv_home_user)).setText(helper.getUserName());
        LinearLayout menu = findViewById(R.id.ll_home_menu);
        // Buttons are added in table order, so reordering ENTRIES reorders the menu.
        for (Object[] entry : ENTRIES) {
            // The multi-screen entry follows the switch of the multi-screen settings.
            if (entry[1] == MultipleScreenActivity.class && !helper.preferences.getBoolean("is_screen", true)) continue;
            Button button = new Button(this);
            // The first column is a string resource id, boxed as Integer in the Object table.
            button.setText((Integer) entry[0]);
            // Each lambda captures its own row, so every button starts the screen of its entry.
            button.setOnClickListener(v -> {
                Intent intent = new Intent(this, (Class<?>) entry[1]);
                // Only the search and hide rows carry a page. For example, scr_hide_movies starts
                // FilterCategoriesActivity with "movie", which selects filter_movie. The search
                // values are capitalised and the hide values lowercase, so the two sets are not
                // interchangeable.
                if (entry[2] != null) {
                    intent.putExtra("page", (String) entry[2]);
                }
                startActivity(intent);
            });
            menu.addView(button);
        }
        // Theme 6 shows its snow layer while its switch (SettingUIActivity) is on.
        if (helper.preferences.getInt("is_theme", 0) == 6 && helper.preferences.getBoolean("switch_snow_fall", true)) {
            // Both settings default so that theme 6 shows snow until its switch is turned off. The
            // overlay is added last to the content root, so it draws above the menu, and FIT_XY
            // stretches it to fill.
            ImageView snow = new ImageView(this);
            snow.setImageResource(R.drawable.snow_fall);
            snow.setScaleType(ImageView.ScaleType.FIT_XY);
            ((ViewGroup) findViewById(android.R.id.content)).addView(snow);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on the home asks before leaving the app, as on the other homes.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the key, so the default back handling does not finish the
            // activity.
            DialogHolder.showExitDialog(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
