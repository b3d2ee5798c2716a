package listener;

import app.callback.MovieLoadCallback;
import app.item.UserItem;
import app.model.LoginError;
import app.model.LoginResult;
import androidx.nemosofts.material.Toasty;
import lantevik.streambox.activity.SignInDeviceActivity;
import task.LoginTask;

/** Login of a user registered for this device (SignInDeviceActivity). */
public class TaskCallback implements MovieLoadCallback {
    public final SignInDeviceActivity activity;
    public final UserItem user;
    public final int kind;
    public final boolean retry;

    public TaskCallback(SignInDeviceActivity activity, UserItem user, int kind, boolean retry) {
        this.activity = activity;
        this.user = user;
        this.kind = kind;
        this.retry = retry;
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
            LoginTask.saveLogin(activity, activity.preferences, activity.adapter, user.userName, user.password,
                    user.serverUrl, result, error, formats);
        } else {
            Toasty.makeText(activity, activity.getString(2131886270), 0);
        }
    }
}
