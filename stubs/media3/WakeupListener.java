// Stand-in for media3 Renderer.WakeupListener (library internal; compile-only).
package media3;

public interface WakeupListener {
    void a();
}
