// Stand-in for Firebase In-App Messaging display's impression-timer owner (library internal; compile-only).
package app.message;

public class MessageController {
    public MessageDisplay display;
}
