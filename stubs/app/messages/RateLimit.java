// Stand-in for Firebase In-App Messaging's RateLimit (library internal; compile-only).
package app.messages;

public class RateLimit {
}
