// Stand-in for the maker's device helpers of the androidx.nemosofts library (not served): TV box
// detection, grid column width from the screen width, and the device id.
package androidx.nemosofts.utils;

import android.app.UiModeManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.provider.Settings;
import android.util.TypedValue;

import java.util.UUID;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    public static boolean isTvBox(Context context) {
        UiModeManager ui = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        return (ui != null && ui.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION)
                || context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK);
    }

    /** Width in pixels of one of columns equal columns across the screen, spacing dp between and around them. */
    public static int getColumnWidth(Context context, int columns, int spacing) {
        float gap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacing, context.getResources().getDisplayMetrics());
        int width = context.getResources().getDisplayMetrics().widthPixels;
        return (int) ((width - (columns + 1) * gap) / columns);
    }

    /** Settings.Secure.ANDROID_ID, or a random id kept in preferences where the system gives none. */
    public static String getDeviceID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id != null && !id.isEmpty()) {
            return id;
        }
        SharedPreferences prefs = context.getSharedPreferences("nemosofts_device", Context.MODE_PRIVATE);
        id = prefs.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            prefs.edit().putString("device_id", id).apply();
        }
        return id;
    }
}
