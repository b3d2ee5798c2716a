// Stand-in for Firebase In-App Messaging's InAppMessagingDismissType (library internal; compile-only).
package inappmessaging;

public enum InAppMessagingDismissType {
    AUTO
}
