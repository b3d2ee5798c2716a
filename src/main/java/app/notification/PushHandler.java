package app.notification;

import app.constants.ApiConstants;
import app.item.NotificationItem;
import jobs.NotificationJob;
import kotlin.coroutines.Continuation;

/**
 * The app's push handler, registered with OneSignal at start: a received push becomes the newest
 * NotificationItem of ApiConstants.notificationList, its picture and link shown under its message.
 */
public class PushHandler implements NotificationDisplayer {
    @Override
    public Object displayNotification(NotificationJob job, Continuation continuation) {
        String message = job.body;
        if (!job.bigPicture.isEmpty()) {
            message += "<p><img src=\"" + job.bigPicture + "\" width=\"100%\"></p>";
        }
        if (!job.launchUrl.isEmpty()) {
            message += "<p><a href=\"" + job.launchUrl + "\">" + job.launchUrl + "</a></p>";
        }
        ApiConstants.notificationList.add(0, new NotificationItem(job.title, message));
        return Boolean.TRUE;
    }
}
