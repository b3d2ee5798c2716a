// Stand-in for a media3 MediaSessionLegacyStub session task lambda (library internal; compile-only).
package session;

public class ScheduledCallback {
    public ScheduledCallback(EventQueue queue, int kind) {
    }
}
