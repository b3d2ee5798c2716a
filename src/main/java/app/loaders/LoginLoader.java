package app.loaders;

import android.content.Context;

import app.callback.MovieLoadCallback;
import app.helper.ConfigHelper;
import app.media.ImageSource;
import app.model.LoginError;
import app.model.LoginResult;
import app.network.ApiRequest;
import app.task.PlaylistLoadTask;
import app.util.BackgroundTask;
import task.LoginTask;

/**
 * Logs in again as a saved user: a provider user through LoginTask (the answer goes to that
 * user's ConfigHelper), a playlist user by reloading its playlist (the result goes to ImageSource).
 */
public class LoginLoader {
    private final BackgroundTask task;

    public LoginLoader(ConfigHelper helper, String url, ApiRequest params) {
        task = new LoginTask(new MovieLoadCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onLoginResult(String status, LoginResult result, LoginError error, String hlsUrl) {
                helper.onLoginResult(status, result, error, hlsUrl);
            }
        }, url, params);
    }

    public LoginLoader(Context context, boolean fileMode, String url, ImageSource callback) {
        task = new PlaylistLoadTask(context, fileMode, url, callback);
    }

    public void execute() {
        task.execute();
    }
}
