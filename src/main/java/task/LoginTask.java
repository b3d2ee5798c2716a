package task;

import android.app.Activity;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONObject;

import app.callback.MovieLoadCallback;
import app.database.DeviceAdapter;
import app.helper.ConfigHelper;
import app.item.UserItem;
import app.model.LoginError;
import app.model.LoginRequest;
import app.model.LoginResult;
import app.network.ApiRequest;
import app.util.AppConstants;
import app.util.BackgroundTask;
import app.utils.AppUtils;

/**
 * Logs in to a provider: player_api.php under the server URL with the user's credentials. The
 * answer's user_info (auth 1) and server_info go to the callback with status "1", anything else
 * gives "0".
 */
public class LoginTask extends BackgroundTask {
    public final MovieLoadCallback callback;
    public final String serverUrl;
    public final ApiRequest params;
    public LoginResult result;
    public LoginError error;
    public String formats = "";

    public LoginTask(MovieLoadCallback callback, String serverUrl, ApiRequest params) {
        this.callback = callback;
        this.serverUrl = serverUrl;
        this.params = params;
    }

    @Override
    public void onPreExecute() {
        callback.onStart();
    }

    @Override
    public String doInBackground() {
        try {
            String base = serverUrl.endsWith("/") ? serverUrl : serverUrl + "/";
            JSONObject answer = new JSONObject(AppConstants.sendRequest(base + "player_api.php", params));
            JSONObject user = answer.getJSONObject("user_info");
            if (user.optInt("auth", 0) != 1) {
                return "0";
            }
            result = new LoginResult(user.optString("username"), user.optString("password"), user.optString("status"),
                    user.optString("exp_date"), user.optString("active_cons"), user.optString("max_connections"),
                    user.optString("message"));
            JSONObject server = answer.optJSONObject("server_info");
            error = new LoginError(base, server == null ? "" : server.optString("port"), server == null ? "" : server.optString("timezone"));
            JSONArray allowed = user.optJSONArray("allowed_output_formats");
            formats = allowed == null ? "" : allowed.join(",");
            return "1";
        } catch (Exception e) {
            return "0";
        }
    }

    @Override
    public void onPostExecute(Object status) {
        callback.onLoginResult((String) status, result, error, formats);
    }

    /**
     * Stores a successful login of a panel user as SignInActivity does (account row of the user's
     * type, details, login type "one_ui" for xui or "stream", live format from the allowed formats,
     * user name and the logged-in flags) and opens the home screen.
     */
    public static void saveLogin(Activity activity, ConfigHelper settings, DeviceAdapter store, UserItem user,
                                 LoginResult result, LoginError error, String formats) {
        settings.setCurrentUserId(store.addToUserDatabase(new LoginRequest("", user.userName, user.password, error.url, "", user.userType)));
        settings.setLoginDetails(result, error);
        settings.setLoginType("xui".equals(user.userType) ? "one_ui" : "stream");
        settings.setLiveFormat(formats.isEmpty() ? 0 : formats.contains("m3u8") ? 2 : 1);
        settings.setUserName(user.userName);
        SharedPreferences.Editor editor = (SharedPreferences.Editor) settings.editor;
        editor.putBoolean("first_open", false);
        editor.putBoolean("islogged", true);
        editor.putBoolean("autologin", true);
        editor.apply();
        AppUtils.goHome(activity);
    }
}
