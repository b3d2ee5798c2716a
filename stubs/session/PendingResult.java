// Stand-in for a media3 session pending result (library internal; compile-only).
package session;

public class PendingResult {
}
