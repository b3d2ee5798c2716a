// Stand-in for OneSignal's ApplicationService (obfuscated a_2; library internal, compile-only); a() stands for an R8 lambda accessor.
package com.onesignal.core.internal.application.impl;

public class a_2 {
    public static void a(a_2 service, Runnable runnable, a_2 other) {
    }
}
