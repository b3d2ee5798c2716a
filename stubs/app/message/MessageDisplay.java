// Stand-in for Firebase In-App Messaging display's shown-message state (library internal; compile-only).
package app.message;

import app.messages.InAppNotice;

public class MessageDisplay {
    public InAppNotice message;
    public Object callbacks;
}
