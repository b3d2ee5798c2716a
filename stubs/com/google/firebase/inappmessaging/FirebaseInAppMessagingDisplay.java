// Stand-in for Firebase In-App Messaging's FirebaseInAppMessagingDisplay (library internal; compile-only).
package com.google.firebase.inappmessaging;

import app.messages.InAppNotice;
import app.player.PlayerControl;

public interface FirebaseInAppMessagingDisplay {
    void displayMessage(InAppNotice message, PlayerControl callbacks);
}
