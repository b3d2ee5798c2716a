package app.notification;

import coroutine.ResumeCallback;
import jobs.NotificationJob;

/**
 * Implementations receive the job to display and a continuation to resume.
 */
public interface NotificationDisplayer {
    Object displayNotification(final NotificationJob notificationGenerationJob, final ResumeCallback continuation);
}
