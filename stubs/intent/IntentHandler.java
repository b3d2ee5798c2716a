// Stand-in for Firebase Messaging's EnhancedIntentService (library internal; compile-only).
package intent;

import android.content.Intent;

public class IntentHandler {
    public void handle(Intent intent) {
    }
}
