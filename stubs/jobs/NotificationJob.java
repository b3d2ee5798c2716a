package jobs;

/**
 * Stand-in for a OneSignal internal (NotificationGenerationJob, the notification being built): the
 * received push's fields that app.notification.NotificationDisplayer reads.
 */
public class NotificationJob {
    public final String title;
    public final String body;
    public final String launchUrl;
    public final String bigPicture;

    public NotificationJob(String title, String body, String launchUrl, String bigPicture) {
        this.title = title;
        this.body = body;
        this.launchUrl = launchUrl;
        this.bigPicture = bigPicture;
    }
}
