/*
 * Drives a sign-in screen through one login attempt: onStart shows the screen's progress dialog,
 * and onLoginResult closes it and then either hands the result, error and formats to
 * LoginTask.saveLogin with the screen's settings, store and chosen user, or shows a short failure
 * message. The public constructor takes the dialog, settings and store from a SignInCodeActivity,
 * while the protected one lets other screens pass their own.
 */
package app.prerequisite;

import android.app.Activity;
import android.widget.Toast;

import app.callback.MovieLoadCallback;
import app.database.DeviceAdapter;
import app.helper.ConfigHelper;
import app.item.UserItem;
import app.model.LoginError;
import app.model.LoginResult;
import androidx.nemosofts.material.ProgressDialog;
import androidx.nemosofts.material.Toasty;
import lantevik.streambox.activity.SignInCodeActivity;
import task.LoginTask;

/** Login of the first user found for an activation code (SignInCodeActivity), and of the other sign-in screens. */
public class LoginCallback implements MovieLoadCallback {
    public final int kind;
    public final Activity activity;
    public final UserItem user;
    private final ProgressDialog progressDialog;
    private final ConfigHelper settings;
    private final DeviceAdapter store;

    public LoginCallback(int kind, SignInCodeActivity activity, UserItem user) {
        this(kind, activity, activity.progressDialog, activity.settings, activity.dataStore, user);
    }

    protected LoginCallback(int kind, Activity activity, ProgressDialog progressDialog, ConfigHelper settings,
                            DeviceAdapter store, UserItem user) {
        this.kind = kind;
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.settings = settings;
        this.store = store;
        this.user = user;
    }

    @Override
    public void onStart() {
        progressDialog.show();
    }

    @Override
    public void onLoginResult(String status, LoginResult result, LoginError error, String formats) {
        // A screen that is already closing gets no dialog change, no save and no message.
        if (activity.isFinishing()) {
            return;
        }
        progressDialog.dismiss();
        // Only the exact status "1" counts as success, and any other text, such as "0", takes the
        // failure branch; status must not be null because equals is called on it.
        if (status.equals("1")) {
            LoginTask.saveLogin(activity, settings, store, user, result, error, formats);
        } else {
            Toasty.makeText(activity, activity.getString(2131886270), Toast.LENGTH_SHORT);
        }
    }
}
