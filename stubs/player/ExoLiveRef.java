// Stand-in for media3 MediaSessionManager.RemoteUserInfo (library internal; compile-only).
package player;

public class ExoLiveRef {
}
