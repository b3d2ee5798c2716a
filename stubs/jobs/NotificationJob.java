package jobs;

/**
 * Stand-in for a OneSignal internal (NotificationGenerationJob, the notification being built); only
 * the parameter type of app.notification.NotificationDisplayer.
 */
public class NotificationJob {
}
