// Stand-in for a media3 MediaSessionImpl dispatch helper (library internal; compile-only).
package dispatch;

public final class InsetsDispatcher {
    public static void dispatch(session.InsetsSink sink, session.PendingResult result) {
    }
}
