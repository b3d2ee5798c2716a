// Stand-in for Firebase In-App Messaging's InAppMessagingDismissType (obfuscated D4.r; library internal, compile-only).
package D4;

public enum r {
    AUTO
}
