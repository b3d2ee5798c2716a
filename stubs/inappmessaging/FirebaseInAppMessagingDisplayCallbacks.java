// Stand-in for Firebase In-App Messaging's FirebaseInAppMessagingDisplayCallbacks (library internal; compile-only).
package inappmessaging;

public interface FirebaseInAppMessagingDisplayCallbacks {
}
