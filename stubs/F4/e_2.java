// Stand-in for Firebase In-App Messaging display's auto-dismiss timer callback owner (obfuscated F4.e_2; library internal, compile-only).
package F4;

import android.app.Activity;

public class e_2 {
    public g_2 z;
    public Activity x;
}
