// Stand-in for Firebase In-App Messaging's FirebaseInAppMessagingDisplayCallbacks (library internal; compile-only).
package app.callbacks;

public interface DisplayCallbacks {
    void logImpression();
}
