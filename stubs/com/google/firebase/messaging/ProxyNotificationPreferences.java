// Stand-in for Firebase Messaging's ProxyNotificationPreferences (its preferences getter; not served
// by any registry).
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

public final class ProxyNotificationPreferences {

    private ProxyNotificationPreferences() {
    }

    /** Firebase Messaging's preferences file. */
    public static SharedPreferences getPreference(Context context) {
        return context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
    }
}
