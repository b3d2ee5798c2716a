// Stand-in for the media3 Player wrapped by PlayerWrapper (library internal; compile-only).
package engine;

public class PlayerCore {
    public void setMode(boolean enabled) {
    }

    public void update() {
    }

    public void moveItems(int from, int to, int newIndex) {
    }

    public void setLevel(float level) {
    }

    public void stop() {
    }

    public void replaceItems(int from, int to, collect.ArrayItemList items) {
    }

    public void setAttributes(androidx.media3.common.AudioAttributes attributes, boolean handleFocus) {
    }
}
