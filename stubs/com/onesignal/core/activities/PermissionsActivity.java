// Stand-in for OneSignal's PermissionsActivity (not served); a() stands for its R8 permission-result lambda (compile-only).
package com.onesignal.core.activities;

public class PermissionsActivity {
    public static void a(PermissionsActivity activity, String[] permissions, int[] grantResults) {
    }
}
