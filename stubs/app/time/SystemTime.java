// Stand-in for Firebase In-App Messaging's Clock (library internal; compile-only).
package app.time;

public class SystemTime {
}
