// Stand-in for media3 MediaSessionStub.MediaItemsWithStartPositionPlayerTask (library internal; compile-only).
package session;

public interface TargetTask {
    void applyItems(SessionTarget target, Client client, java.util.List items);
}
