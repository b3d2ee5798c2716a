// Stand-in for the maker's theme store of the androidx.nemosofts library (not served): keeps the
// theme page (int "is_theme" in the app's settings file, which AppUtils reads for the background)
// and the dark-mode flag.
package androidx.nemosofts.theme;

import android.content.Context;
import android.content.SharedPreferences;

public class ThemeEngine {

    private final SharedPreferences prefs;

    public ThemeEngine(Context context) {
        prefs = context.getSharedPreferences("APPLICATION_ID_sp_streambox5", Context.MODE_PRIVATE);
    }

    public int getThemePage() {
        return prefs.getInt("is_theme", 0);
    }

    public void setThemePage(int page) {
        prefs.edit().putInt("is_theme", page).apply();
    }

    public void setThemeMode(Boolean dark) {
        prefs.edit().putBoolean("theme_mode", dark).apply();
    }
}
