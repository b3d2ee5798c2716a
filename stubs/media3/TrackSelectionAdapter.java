// Stand-in for media3-ui PlayerControlView.TrackSelectionAdapter (library internal; compile-only).
package media3;

public class TrackSelectionAdapter {
    public PlayerControlView controlView;
}
