// Stand-in for media3 MediaSessionStub (library internal; compile-only).
package mediasession;

public class MediaSessionStub {
    public ConnectedControllersManager connectedControllersManager;
    public java.util.Set pendingControllers = new java.util.HashSet();

    public PlayerInfo generateAndCacheUniqueTrackGroupIds(Object playerInfo) {
        return null;
    }
}
