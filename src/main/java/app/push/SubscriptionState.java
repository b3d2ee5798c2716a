/*
 * Immutable pair of a subscription id and its SubscriptionStatus. The id may be null, but a null
 * status makes Kotlin's parameter check throw when the constructor runs, so getStatus never
 * returns null.
 */
package app.push;

import app.subscription.SubscriptionStatus;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionState {
    private final String id;
    private final SubscriptionStatus status;

    public SubscriptionState(String id, SubscriptionStatus status) {
        Intrinsics.checkNotNullParameter(status, "status");
        this.id = id;
        this.status = status;
    }

    public final String getId() {
        return this.id;
    }

    public final SubscriptionStatus getStatus() {
        return this.status;
    }
}
