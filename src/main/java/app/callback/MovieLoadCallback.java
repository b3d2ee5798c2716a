package app.callback;

import app.model.LoginError;
import app.model.LoginResult;

/**
 * Listener of a provider login (player_api.php without action): status "1" with the account
 * (user_info) and server (server_info) parts, and the HLS flag of the allowed output formats.
 */
public interface MovieLoadCallback {
    void onStart();

    void onLoginResult(String status, LoginResult result, LoginError error, String hlsUrl);
}
