// Stand-in for Firebase In-App Messaging's FirebaseInAppMessaging (library internal; compile-only).
package app.messaging;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;
import app.inapp.DisplayDependencies;

public class InAppController {
    public FirebaseInAppMessagingDisplay display;
    public DisplayDependencies dependencies;
}
