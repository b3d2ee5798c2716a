// Stand-in for media3 PlayerWrapper (library internal; compile-only).
package session;

public class SessionTarget {
    public final Inner inner = new Inner();

    public void setItems(java.util.List items) {
    }

    public void clear() {
    }

    public void start() {
    }

    public void stop() {
    }

    public void reset() {
    }

    public void resume() {
    }

    public void advance() {
    }

    public void rewind() {
    }

    public void skipNext() {
    }

    public void skipPrevious() {
    }

    // Stand-in for the player PlayerWrapper forwards to.
    public static class Inner {
        public void refresh() {
        }
    }
}
