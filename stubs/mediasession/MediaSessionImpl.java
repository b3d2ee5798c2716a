// Stand-in for media3 MediaSessionImpl (library internal; compile-only).
package mediasession;

public class MediaSessionImpl {
    public PlayerWrapper playerWrapper;
    public H h = new H();
    public com.google.common.collect.ImmutableList customLayout;
    public com.google.common.collect.ImmutableList mediaButtonPreferences;
    public com.google.common.collect.ImmutableCollection commandButtonsForMediaItems;
    public J j = new J();
    public android.os.Bundle tokenExtras;
    public boolean x;
    public Object e;

    public static boolean j(ControllerInfo controller) {
        return false;
    }

    public boolean isReleased() {
        return false;
    }

    public ConnectionResult onConnectOnHandler(ControllerInfo controller) {
        return null;
    }

    // Stand-in for media3 MediaSessionLegacyStub as seen from MediaSessionImpl.
    public static class H {
        public K k = new K();
    }

    // Stand-in for the MediaSessionCompat holder whose token is read.
    public static class K {
        public Object s;
    }

    // Stand-in for media3 MediaSession (its extras holder).
    public static class J {
        public SessionExtrasHolder a;
    }
}
