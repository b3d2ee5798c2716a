// Stand-in for media3 MediaSessionStub.SessionTask (library internal; compile-only).
package session;

public interface SessionTask {
    Object execute(SessionHost host, Client client, int seq);
}
