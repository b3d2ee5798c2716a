// Stand-in for Firebase In-App Messaging's DisplayCallbacksImpl (library internal; compile-only).
package inappmessaging;

public class DisplayCallbacksImpl implements FirebaseInAppMessagingDisplayCallbacks {
    public void messageDismissed(InAppMessagingDismissType dismissType) {
    }
}
