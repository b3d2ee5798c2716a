// Stand-in for Firebase In-App Messaging's FirebaseInAppMessaging (library internal; compile-only).
package app.messaging;

import app.display.ClickListener;
import app.inapp.DisplayDependencies;

public class InAppController {
    public ClickListener display;
    public DisplayDependencies dependencies;
}
