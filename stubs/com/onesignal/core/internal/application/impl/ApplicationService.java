// Stand-in for OneSignal's ApplicationService (library internal; compile-only); a() stands for an R8 lambda accessor.
package com.onesignal.core.internal.application.impl;

public class ApplicationService {
    public static void a(ApplicationService service, Runnable runnable, ApplicationService other) {
    }
}
