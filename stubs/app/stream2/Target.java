// Stand-in for media3 PlayerWrapper (library internal; compile-only).
package app.stream2;

/**
 * Methods do nothing and return 0, whereas media3's PlayerWrapper forwards them to its player.
 */
public class Target {
    public engine.PlayerCore timeline = new engine.PlayerCore();

    public void beginUpdate() {
    }

    public void applyFlag(boolean flag) {
    }

    public void setVolume(float volume) {
    }

    public void setIndex(int index) {
    }

    public void reset() {
    }

    public void refresh() {
    }

    public void seekTo(int index, long positionMs) {
    }

    public void replaceRange(int from, int to, java.util.List items) {
    }

    public void insertItems(int index, java.util.List items) {
    }

    public void removeAt(int index) {
    }

    public void clearRange(int index) {
    }

    public int currentIndex() {
        return 0;
    }

    public long currentPosition() {
        return 0L;
    }
}
