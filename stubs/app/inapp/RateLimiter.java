// Stand-in for Firebase In-App Messaging's RateLimiterClient (library internal; compile-only).
package app.inapp;

public class RateLimiter {
}
