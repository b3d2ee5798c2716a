// Stand-in for Firebase In-App Messaging's registrar (not served); a() stands for its R8 component-factory accessor (compile-only).
package com.google.firebase.inappmessaging;

import com.google.firebase.components.ComponentContainer;

public class FirebaseInAppMessagingRegistrar {
    public static Object a(FirebaseInAppMessagingRegistrar registrar, ComponentContainer container) {
        return null;
    }
}
