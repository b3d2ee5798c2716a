// Stand-in for Firebase In-App Messaging display's FirebaseInAppMessagingDisplay (library internal; compile-only).
package inappmessaging;

import android.app.Activity;

public class FirebaseInAppMessagingDisplay {
    public Object inAppMessage;
    public FirebaseInAppMessagingDisplayCallbacks callbacks;

    public void removeDisplayedFiam(Activity activity) {
    }
}
