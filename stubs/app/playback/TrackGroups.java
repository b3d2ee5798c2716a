// Stand-in for media3 Tracks (library internal; compile-only).
package app.playback;

public class TrackGroups {
}
