// Stand-in for media3 AudioCapabilities (library internal; compile-only).
package app.player;

public class OutputCapabilities {
    public static final OutputCapabilities DEFAULT = new OutputCapabilities();
}
