// Stand-in for media3 Renderer.WakeupListener (library internal; compile-only).
package y0;

public interface y_2 {
    void a();
}
