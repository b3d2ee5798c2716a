package app.subscription;

/**
 * Stand-in for a OneSignal internal (com.onesignal.user.internal.subscriptions.SubscriptionStatus,
 * the push subscription's state); only the type of app.push.SubscriptionState's status.
 */
public enum SubscriptionStatus {

}
