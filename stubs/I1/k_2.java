// Stand-in for media3-ui PlayerControlView.TrackSelectionAdapter (library internal; compile-only).
package I1;

public class k_2 {
    public v_2 d;
}
