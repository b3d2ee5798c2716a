// Stand-in for media3 MediaSessionStub.SessionTask (library internal; compile-only).
package app.stream2;

public interface SessionTask {
    Object handle(SessionCore session, ControllerRecord controller, int seq);
}
