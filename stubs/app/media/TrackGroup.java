// Stand-in for media3 TrackGroup (library internal; compile-only).
package app.media;

public class TrackGroup {
}
