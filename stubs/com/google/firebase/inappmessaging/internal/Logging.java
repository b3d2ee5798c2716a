// Stand-in for Firebase In-App Messaging's Logging (library internal; not served; compile-only).
package com.google.firebase.inappmessaging.internal;

public final class Logging {
    public static void logi(String message) {
    }
}
