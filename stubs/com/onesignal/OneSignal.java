// Stand-in for OneSignal (not served): no push service runs here. The app registers its
// NotificationDisplayer at start; deliver(title, body, launchUrl, bigPicture) hands one received
// push to it, as the service would (empty launchUrl/bigPicture for none).
package com.onesignal;

import app.notification.NotificationDisplayer;
import jobs.NotificationJob;
import permission.PermissionCallback;

public final class OneSignal {
    private static NotificationDisplayer displayer;

    public static void setNotificationDisplayer(NotificationDisplayer handler) {
        displayer = handler;
    }

    public static void deliver(String title, String body, String launchUrl, String bigPicture) {
        if (displayer != null) {
            displayer.displayNotification(new NotificationJob(title, body, launchUrl, bigPicture), new PermissionCallback());
        }
    }
}
