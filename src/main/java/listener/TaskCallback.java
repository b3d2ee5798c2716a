/*
 * Carries a login started from the device sign-in screen: the superclass receives that screen's
 * progress dialog, preferences and device adapter with the user and kind, and retry is kept
 * alongside.
 */
package listener;

import app.item.UserItem;
import app.prerequisite.LoginCallback;
import lantevik.streambox.activity.SignInDeviceActivity;

/** Login of a user registered for this device (SignInDeviceActivity). */
public class TaskCallback extends LoginCallback {
    public final boolean retry;

    public TaskCallback(SignInDeviceActivity activity, UserItem user, int kind, boolean retry) {
        super(kind, activity, activity.progressDialog, activity.preferences, activity.deviceAdapter, user);
        this.retry = retry;
    }
}
