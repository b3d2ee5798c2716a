// Stand-in for one of MediaRouter's route dialogs, closed by a click (library internal; not served here; compile-only).
package androidx.mediarouter.app;

public class MediaRouteDialog {
    public void dismiss() {
    }
}
