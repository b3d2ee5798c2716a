// Stand-in for media3 ExoPlayerImpl (library internal; compile-only).
package app.engine;

public class PlayerEngine {
    public void checkThread() {
    }

    public void removeSurfaceCallbacks() {
    }

    public void setVideoOutput(Object output) {
    }

    public void updateSurfaceSize(int width, int height) {
    }
}
