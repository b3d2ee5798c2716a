// Stand-in for Firebase In-App Messaging's FirebaseInAppMessagingDisplayCallbacks (obfuscated D4.t_2; library internal, compile-only).
package D4;

public interface t_2 {
}
