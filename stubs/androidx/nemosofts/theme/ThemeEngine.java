// Stand-in for the maker's theme store of the androidx.nemosofts library (not served): keeps the
// theme page (int "theme_page" in the app's settings file; "is_theme" is the app theme 0-7 that
// AppUtils and SettingUIActivity read) and the dark-mode flag.
package androidx.nemosofts.theme;

import android.content.Context;
import android.content.SharedPreferences;

public class ThemeEngine {

    private final SharedPreferences prefs;

    public ThemeEngine(Context context) {
        prefs = context.getSharedPreferences("APPLICATION_ID_sp_streambox5", Context.MODE_PRIVATE);
    }

    public int getThemePage() {
        return prefs.getInt("theme_page", 0);
    }

    public void setThemePage(int page) {
        prefs.edit().putInt("theme_page", page).apply();
    }

    public void setThemeMode(Boolean dark) {
        prefs.edit().putBoolean("theme_mode", dark).apply();
    }
}
