// Stand-in for Firebase In-App Messaging display's Logging helper (library internal; compile-only).
package app.display;

public final class Logger2 {
    public static void debug(String message) {
        android.util.Log.i("FIAM.Display", message);
    }
}
