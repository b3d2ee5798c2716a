// Stand-in for Firebase In-App Messaging display's Logging helper (obfuscated H4.e_2; library internal, compile-only).
package H4;

public final class e_2 {
    public static void a(String message) {
        android.util.Log.d("FIAM.Display", message);
    }
}
