/*
 * Declares a single hook that displays the notification for a job, taking a Kotlin coroutine
 * continuation.
 */
package app.notification;

import kotlin.coroutines.Continuation;
import jobs.NotificationJob;

public interface NotificationDisplayer {
    Object displayNotification(final NotificationJob notificationGenerationJob, final Continuation continuation);
}
