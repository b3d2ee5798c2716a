// Stand-in for media3 MediaSession.ControllerInfo (library internal; compile-only).
package app.stream2;

public class Request {
}
