package app.helper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import app.model.LoginError;
import app.model.LoginRequest;
import app.model.LoginResult;
import app.prefs.AppPreferences;
import app.utils.AppUtils;

/**
 * The app's settings and login state, kept in the private preferences file
 * "APPLICATION_ID_sp_streambox5". Callers also read and write raw keys through
 * {@link #preferences} and {@link #editor}.
 */
public class ConfigHelper {

    public static final String PREFS_NAME = "APPLICATION_ID_sp_streambox5";

    public final Context context;
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;
    /** Set only when the helper is built for a saved-user login (see the 3-argument constructor). */
    public Object loginHelper;
    public LoginRequest loginRequest;

    public ConfigHelper(Context context, int kind) {
        this.context = context;
        this.preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.editor = preferences.edit();
    }

    /** A helper for logging in again as a saved user of the users list. */
    public ConfigHelper(Activity activity, Object loginHelper, LoginRequest loginRequest) {
        this(activity, 16);
        this.loginHelper = loginHelper;
        this.loginRequest = loginRequest;
    }

    /**
     * The answer to the login of the saved user (status "1" = success): that user becomes the
     * current one and the home screen opens. hlsUrl picks the live format as on the sign-in screen.
     */
    public void onLoginResult(String status, LoginResult result, LoginError error, String hlsUrl) {
        Activity activity = (Activity) context;
        if (activity.isFinishing()) {
            return;
        }
        if (!"1".equals(status)) {
            Toast.makeText(activity, activity.getString(2131886270), Toast.LENGTH_SHORT).show();
            return;
        }
        setCurrentUserId(loginRequest.id);
        setLoginDetails(result, error);
        setLoginType("xui".equals(loginRequest.type) ? "one_ui" : "stream");
        setLiveFormat(hlsUrl.isEmpty() ? 0 : hlsUrl.contains("m3u8") ? 2 : 1);
        setUserName(loginRequest.user);
        editor.putBoolean("islogged", true).apply();
        AppUtils.goHome(activity);
    }

    /** "one_ui", "stream", "playlist", "single_stream", "videos" or "none". */
    public String getPlaylistType() {
        return preferences.getString("login_type", "none");
    }

    public void setLoginType(String type) {
        editor.putString("login_type", type).apply();
    }

    public void setCurrentUserId(String userId) {
        editor.putString("user_id", userId).apply();
    }

    public String getUserId() {
        return preferences.getString("user_id", "");
    }

    public void setAnyName(String name) {
        editor.putString("any_name", name).apply();
    }

    public String getEmail() {
        return preferences.getString("any_name", "");
    }

    /** Stores the account and server parts of a provider login answer. */
    public void setLoginDetails(LoginResult result, LoginError error) {
        if (result != null) {
            editor.putString("user_pass", result.password);
            editor.putString("status", result.status);
            editor.putString("exp_date", result.expDate);
            editor.putString("active_cons", result.activeCons);
            editor.putString("max_connections", result.maxConnections);
            editor.putString("message", result.message);
        }
        if (error != null) {
            editor.putString("server_url", error.url.endsWith("/") ? error.url : error.url + "/");
        }
        editor.apply();
        // the lists stored for the account signed in before are not this account's
        new AppPreferences(context, 0).preferences.edit().remove("json_live").remove("json_movie").remove("json_series").apply();
    }

    /** The provider's base URL; a trailing "/" is added. */
    public void setServerUrl(String url) {
        editor.putString("server_url", url.isEmpty() || url.endsWith("/") ? url : url + "/").apply();
    }

    public String getSavedUrl() {
        return preferences.getString("server_url", "");
    }

    /** The provider's base URL followed by path, e.g. getApiUrl("player_api.php"). */
    public String getApiUrl(String path) {
        return getSavedUrl() + path;
    }

    public void setUserName(String userName) {
        editor.putString("user_name", userName).apply();
    }

    public String getUserName() {
        return preferences.getString("user_name", "");
    }

    public String getUserPassword() {
        return preferences.getString("user_pass", "");
    }

    /** 0 = default, 1 = MPEG-TS, 2 = HLS. */
    public void setLiveFormat(int format) {
        editor.putInt("live_format", format).apply();
    }

    /** The stored account's live stream URL of streamId in the chosen live_format. */
    public String getLiveUrl(String streamId) {
        return getApiUrl("live/" + getUserName() + "/" + getUserPassword() + "/" + streamId + "." + getLiveExtension());
    }

    /** The stored account's archive (catch-up) URL of streamId from start (yyyy-MM-dd:HH:mm:ss), duration in minutes. */
    public String getTimeshiftUrl(String streamId, String start, String duration) {
        return getApiUrl("streaming/timeshift.php?username=" + getUserName() + "&password=" + getUserPassword()
                + "&stream=" + streamId + "&start=" + start + "&duration=" + duration);
    }

    /** The stream type of the chosen live_format: m3u8 for 2, else ts. */
    public String getLiveExtension() {
        return preferences.getInt("live_format", 0) == 2 ? "m3u8" : "ts";
    }

    public boolean is24Hour() {
        return preferences.getBoolean("time_format", true);
    }

    public Boolean getIs12Format() {
        return !is24Hour();
    }

    public boolean isTheme1Checked() {
        return preferences.getBoolean("ui_theme_1", true);
    }

    public boolean isTheme2Checked() {
        return preferences.getBoolean("ui_theme_2", true);
    }

    /** Whether downloads are offered at all (a remote-config flag, like is_trial). */
    public boolean isDownloadEnabled() {
        return preferences.getBoolean("is_download", true);
    }

    /** Seconds a seek button jumps. */
    public int getSeekValue() {
        return preferences.getInt("seek_value", 10);
    }

    public int getBlurRadius() {
        return preferences.getInt("blur_radius", 25);
    }

    /** Loading shimmers shown. */
    public Boolean isEnabled() {
        return preferences.getBoolean("is_shimmer", true);
    }

    /** Paid users see no ads; nothing in the app sets it. */
    public Boolean isPremium() {
        return preferences.getBoolean("is_premium", false);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }
}
