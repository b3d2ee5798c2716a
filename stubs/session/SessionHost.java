// Stand-in for media3 MediaSessionImpl (library internal; compile-only).
package session;

public class SessionHost {
    public Object callback;

    public Object resolve(Client client) {
        return null;
    }

    public void verify(Client client) {
    }
}
