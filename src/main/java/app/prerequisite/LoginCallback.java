package app.prerequisite;

import app.callback.MovieLoadCallback;
import app.item.UserItem;
import app.model.LoginError;
import app.model.LoginResult;
import androidx.nemosofts.material.Toasty;
import lantevik.streambox.activity.SignInCodeActivity;
import task.LoginTask;

/** Login of the first user found for an activation code (SignInCodeActivity). */
public class LoginCallback implements MovieLoadCallback {
    public final int kind;
    public final SignInCodeActivity activity;
    public final UserItem user;

    public LoginCallback(int kind, SignInCodeActivity activity, UserItem user) {
        this.kind = kind;
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void onStart() {
        activity.progressDialog.show();
    }

    @Override
    public void onLoginResult(String status, LoginResult result, LoginError error, String formats) {
        if (activity.isFinishing()) {
            return;
        }
        activity.progressDialog.dismiss();
        if (status.equals("1")) {
            LoginTask.saveLogin(activity, activity.settings, activity.dataStore, user.userName, user.password,
                    user.serverUrl, result, error, formats);
        } else {
            Toasty.makeText(activity, activity.getString(2131886270), 0);
        }
    }
}
