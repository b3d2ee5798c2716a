// Stand-in for Firebase In-App Messaging display's FirebaseInAppMessagingDisplay (obfuscated F4.g_2; library internal, compile-only).
package F4;

import android.app.Activity;

public class g_2 {
    public Object B;
    public D4.t_2 C;

    public void c(Activity activity) {
    }
}
