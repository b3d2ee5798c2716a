// Stand-in for Firebase In-App Messaging display's auto-dismiss timer callback owner (library internal; compile-only).
package inappmessaging;

import android.app.Activity;

public class AutoDismissCallback {
    public FirebaseInAppMessagingDisplay display;
    public Activity activity;
}
