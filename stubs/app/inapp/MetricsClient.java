// Stand-in for Firebase In-App Messaging's MetricsLoggerClient (library internal; compile-only).
package app.inapp;

public class MetricsClient {
}
