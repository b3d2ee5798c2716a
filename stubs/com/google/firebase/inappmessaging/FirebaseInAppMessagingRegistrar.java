// Stand-in for Firebase In-App Messaging's registrar (not served); a() stands for its R8 component-factory accessor (compile-only).
package com.google.firebase.inappmessaging;

import app.components.TitleToast;

public class FirebaseInAppMessagingRegistrar {
    public static Object a(FirebaseInAppMessagingRegistrar registrar, TitleToast container) {
        return null;
    }
}
