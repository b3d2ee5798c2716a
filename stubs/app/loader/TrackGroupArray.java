// Stand-in for media3 TrackGroupArray (library internal; compile-only).
package app.loader;

public class TrackGroupArray {
    public final int length;
    private final app.media.TrackGroup[] groups;

    public TrackGroupArray(app.media.TrackGroup[] groups) {
        this.groups = groups;
        this.length = groups.length;
    }

    public app.media.TrackGroup get(int index) {
        return groups[index];
    }
}
