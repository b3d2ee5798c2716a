// Stand-in for Firebase In-App Messaging's Schedulers (library internal; compile-only).
package app.inapp;

public class Scheduling {
}
