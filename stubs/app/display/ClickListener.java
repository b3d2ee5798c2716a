// Stand-in for Firebase In-App Messaging's FirebaseInAppMessagingDisplay (library internal; compile-only).
package app.display;

import app.messages.InAppNotice;
import app.player.PlayerControl;

public interface ClickListener {
    void displayMessage(InAppNotice message, PlayerControl callbacks);
}
