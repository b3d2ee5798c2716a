// Stand-in for Firebase In-App Messaging display's Logging helper (library internal; compile-only).
package inappmessaging;

public final class Logging {
    public static void logd(String message) {
        android.util.Log.d("FIAM.Display", message);
    }
}
