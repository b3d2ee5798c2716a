// Stand-in for media3 Player.Listener (library internal; compile-only).
package media;

public interface Listener {
    void onFlagChanged(boolean flag);

    void onModeChanged(boolean mode);

    void onItemMoved(int from, int to);

    void onLevelChanged(float level);

    void onIndexChanged(int index);

    void onCountChanged(int count);
}
