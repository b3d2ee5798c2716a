// Stand-in for Firebase In-App Messaging's TriggeredInAppMessage (library internal; compile-only).
package app.messages;

public class TriggeredMessage {
    public InAppNotice message;
    public String trigger;
}
