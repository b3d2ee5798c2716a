// Stand-in for media3 MediaSession.ControllerInfo (library internal; compile-only).
package session;

public class Client {
}
