/*
 * Builds the landscape interface settings screen: two theme checkboxes, card title, cast,
 * download, player subtitle and VR toggles, a snow-fall toggle, a seek value, and four theme-page
 * labels. onCreate loads each toggle from preferences through ConfigHelper, then hides controls
 * according to the download flag, the stored theme number and the playlist type, and decides which
 * row takes focus. All checkboxes go to one SettingUISaveListener on the save row, while the back
 * row, seek row and page labels use SettingUIClickListener indices. applyTheme stores a mode and
 * page through ThemeEngine and recreates the activity, so onCreate runs again and redraws the page
 * highlight.
 */
package lantevik.streambox.activity;

import clicks.SettingUIClickListener;
import clicks.SettingUISaveListener;
import app.clicks.InsetsPaddingListener;

import app.helper.ConfigHelper;

import app.constants.ApiConstants;

import androidx.core.view.ViewCompat;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.nemosofts.ActivityHost;
import androidx.nemosofts.theme.ColorUtils;
import androidx.nemosofts.theme.ThemeEngine;
import androidx.nemosofts.utils.DeviceUtils;

import window.WindowHelper;

import lantevik.streambox.R;

import app.utils.AppUtils;

public class SettingUIActivity extends ActivityHost {

    /**
     * Labels for theme pages 0 to 3; onCreate gives the current page's label the selected
     * background and white text.
     */
    public TextView themePage0Label, themePage2Label, themePage1Label, themePage3Label;
    public TextView valueText;
    public ConfigHelper settings;
    /**
     * Seek value shown in valueText; starts at 0 and is loaded from settings.getSeekValue() in
     * onCreate.
     */
    public int currentValue = 0;
    /**
     * Created in onCreate before the page highlight is drawn and before applyTheme can run, since
     * both go through it for the theme page.
     */
    public ThemeEngine themeEngine;

    @Override
    public final int getLayoutResourceId() {
        return R.layout.activity_setting_ui;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main_lay), new InsetsPaddingListener(18));

        WindowHelper.useLocaleLayoutDirection(this);
        WindowHelper.hideStatusBar(this);
        WindowHelper.hideNavigationBar(this);

        findViewById(R.id.main_lay).setBackgroundResource(AppUtils.getBackgroundRes(this));

        themeEngine = new ThemeEngine(this);

        // Index 0 is the back row; 1 is the seek row and 2 to 5 are the theme-page labels.
        findViewById(R.id.ll_back_setting).setOnClickListener(new SettingUIClickListener(this, defaultIndex));

        if (DeviceUtils.isTvBox(this)){
            findViewById(R.id.ll_back_setting).setVisibility(View.GONE);
        }

        settings = new ConfigHelper(this, 16);

        CheckBox checkBoxTheme1 = findViewById(R.id.checkbox_theme_1);
        CheckBox checkBoxTheme2 = findViewById(R.id.checkbox_theme_2);

        checkBoxTheme1.setChecked(settings.isTheme1Checked());
        checkBoxTheme2.setChecked(settings.isTheme2Checked());

        CheckBox checkBoxCardTitle = findViewById(R.id.checkbox_card_title);
        checkBoxCardTitle.setChecked(settings.preferences.getBoolean("ui_card_title", true));

        CheckBox checkBoxCast = findViewById(R.id.checkbox_cast);
        checkBoxCast.setChecked(settings.preferences.getBoolean("ui_cast", true));

        CheckBox checkBoxDownload = findViewById(R.id.checkbox_download);
        checkBoxDownload.setChecked(settings.preferences.getBoolean("ui_download", true));
        // Download stays hidden when downloads are disabled, whatever ui_download holds; the
        // playlist-type checks below can hide it as well.
        if (!settings.isDownloadEnabled()){
            checkBoxDownload.setVisibility(View.GONE);
        }

        // snow fall
        int theme = settings.preferences.getInt("is_theme", 0);
        CheckBox checkBoxSnowFall = findViewById(R.id.checkbox_snow_fall);
        checkBoxSnowFall.setChecked(settings.preferences.getBoolean("switch_snow_fall", true));
       // The snow-fall toggle appears only for stored theme 6; the default is_theme of 0 hides it.
       if (theme == 6){
           checkBoxSnowFall.setVisibility(View.VISIBLE);
       } else {
           checkBoxSnowFall.setVisibility(View.GONE);
       }

        CheckBox checkBoxPlaySubtitle = findViewById(R.id.checkbox_subtitle);
        CheckBox checkBoxVr = findViewById(R.id.checkbox_vr);

        checkBoxPlaySubtitle.setChecked(settings.preferences.getBoolean("ui_player_subtitle", true));
        checkBoxVr.setChecked(settings.preferences.getBoolean("ui_player_vr", true));

        valueText = findViewById(R.id.text_value);
        currentValue = settings.getSeekValue();
        valueText.setText(String.valueOf(currentValue));

        findViewById(R.id.lay_seek_button).setOnClickListener(new SettingUIClickListener(this, 1));

        // Each checkbox is passed, hidden or not, in this order: card title, download, cast, theme
        // 1, theme 2, subtitle, VR, snow fall, which differs from the order they are loaded above.
        findViewById(R.id.lay_save).setOnClickListener(new SettingUISaveListener(this, checkBoxCardTitle, checkBoxDownload, checkBoxCast, checkBoxTheme1, checkBoxTheme2, checkBoxPlaySubtitle, checkBoxVr, checkBoxSnowFall));

        // A playlist type of "playlist" hides theme 2, cast, download and the seek row;
        // "single_stream" hides the same plus the card title; any other type leaves them as set
        // above.
        if (settings.getPlaylistType().equals("playlist")) {
            checkBoxTheme2.setVisibility(View.GONE);
            checkBoxCast.setVisibility(View.GONE);
            checkBoxDownload.setVisibility(View.GONE);
            findViewById(R.id.lay_seek_button).setVisibility(View.GONE);
        } else if (settings.getPlaylistType().equals("single_stream")) {
            checkBoxTheme2.setVisibility(View.GONE);
            checkBoxCast.setVisibility(View.GONE);
            checkBoxDownload.setVisibility(View.GONE);
            checkBoxCardTitle.setVisibility(View.GONE);
            findViewById(R.id.lay_seek_button).setVisibility(View.GONE);
        }

        // The theme item row is shown and focused for themes 1, 4, 5, 6 and 7; for any other
        // value, e.g. the default 0, it is hidden and focus goes to the card-title checkbox.
        if (theme == 1 || theme == 4 || theme == 5 || theme == 6 || theme == 7) {
            findViewById(R.id.lay_item_theme).setVisibility(View.VISIBLE);
            findViewById(R.id.lay_item_theme).requestFocus();
        } else {
            findViewById(R.id.lay_item_theme).setVisibility(View.GONE);
            findViewById(R.id.checkbox_card_title).requestFocus();
        }
        
        themePage0Label = findViewById(R.id.theme_page0_text);
        themePage2Label = findViewById(R.id.theme_page2_text);
        themePage1Label = findViewById(R.id.theme_page1_text);
        themePage3Label = findViewById(R.id.theme_page3_text);
        
        // Listener indices do not follow page order: page 0 uses 2, page 2 uses 3, page 3 uses 4
        // and page 1 uses 5.
        themePage0Label.setOnClickListener(new SettingUIClickListener(this, 2));
        themePage2Label.setOnClickListener(new SettingUIClickListener(this, 3));
        themePage3Label.setOnClickListener(new SettingUIClickListener(this, 4));
        themePage1Label.setOnClickListener(new SettingUIClickListener(this, 5));
        

        
        // Exactly one label gets box_select_bg with white text and the other three box_stark_bg
        // with the title color; a page outside 0 to 3 leaves all four with their layout styling.
        int themePage = themeEngine.getThemePage();
        if (themePage == 0) {
            themePage0Label.setBackgroundResource(R.drawable.box_select_bg);
            themePage2Label.setBackgroundResource(R.drawable.box_stark_bg);
            themePage3Label.setBackgroundResource(R.drawable.box_stark_bg);
            themePage1Label.setBackgroundResource(R.drawable.box_stark_bg);
            themePage0Label.setTextColor(ColorUtils.colorWhite(this));
            themePage2Label.setTextColor(ColorUtils.colorTitle(this));
            themePage3Label.setTextColor(ColorUtils.colorTitle(this));
            themePage1Label.setTextColor(ColorUtils.colorTitle(this));
        } else if (themePage == 1) {
            themePage0Label.setBackgroundResource(R.drawable.box_stark_bg);
            themePage2Label.setBackgroundResource(R.drawable.box_stark_bg);
            themePage3Label.setBackgroundResource(R.drawable.box_stark_bg);
            themePage1Label.setBackgroundResource(R.drawable.box_select_bg);
            themePage0Label.setTextColor(ColorUtils.colorTitle(this));
            themePage2Label.setTextColor(ColorUtils.colorTitle(this));
            themePage3Label.setTextColor(ColorUtils.colorTitle(this));
            themePage1Label.setTextColor(ColorUtils.colorWhite(this));
        } else if (themePage == 2) {
            themePage0Label.setBackgroundResource(R.drawable.box_stark_bg);
            themePage2Label.setBackgroundResource(R.drawable.box_select_bg);
            themePage3Label.setBackgroundResource(R.drawable.box_stark_bg);
            themePage1Label.setBackgroundResource(R.drawable.box_stark_bg);
            themePage0Label.setTextColor(ColorUtils.colorTitle(this));
            themePage2Label.setTextColor(ColorUtils.colorWhite(this));
            themePage3Label.setTextColor(ColorUtils.colorTitle(this));
            themePage1Label.setTextColor(ColorUtils.colorTitle(this));
        } else if (themePage == 3) {
            themePage0Label.setBackgroundResource(R.drawable.box_stark_bg);
            themePage2Label.setBackgroundResource(R.drawable.box_stark_bg);
            themePage3Label.setBackgroundResource(R.drawable.box_select_bg);
            themePage1Label.setBackgroundResource(R.drawable.box_stark_bg);
            themePage0Label.setTextColor(ColorUtils.colorTitle(this));
            themePage2Label.setTextColor(ColorUtils.colorTitle(this));
            themePage3Label.setTextColor(ColorUtils.colorWhite(this));
            themePage1Label.setTextColor(ColorUtils.colorTitle(this));
        }

    }


    /**
     * The mode and page are stored and the shared recreateRequested flag is set before recreate(),
     * because the rebuilt screen's onCreate reads getThemePage again.
     */
    public final void applyTheme(Boolean isTheme, int theme) {
        themeEngine.setThemeMode(isTheme);
        themeEngine.setThemePage(theme);
        ApiConstants.recreateRequested = true;
        recreate();
    }

    public static final int defaultIndex = 0;

}
