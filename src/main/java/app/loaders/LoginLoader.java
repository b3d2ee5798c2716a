package app.loaders;


import app.callback.MovieLoadCallback;
import app.helper.ConfigHelper;
import app.model.LoginError;
import app.model.LoginResult;
import app.network.ApiRequest;
import task.LoginTask;

/** Logs in again as a saved provider user; the answer goes to that user's ConfigHelper. */
public class LoginLoader extends LoginTask {
    public LoginLoader(ConfigHelper helper, String url, ApiRequest params) {
        super(new MovieLoadCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onLoginResult(String status, LoginResult result, LoginError error, String hlsUrl) {
                helper.onLoginResult(status, result, error, hlsUrl);
            }
        }, url, params);
    }
}
