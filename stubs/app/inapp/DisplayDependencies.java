// Stand-in for Firebase In-App Messaging's DisplayCallbacksFactory (library internal; compile-only).
package app.inapp;

import app.messages.RateLimit;
import app.time.SystemTime;

public class DisplayDependencies {
    public MetricsClient metrics;
    public CollectionHelper collection;
    public ImpressionStore impressions;
    public SystemTime clock;
    public Scheduling schedulers;
    public RateLimiter rateLimiter;
    public RateLimit rateLimit;
}
