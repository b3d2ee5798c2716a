// Stand-in for a media3 session event callback (library internal; compile-only).
package event;

public interface EventHandler {
    void handle();
}
