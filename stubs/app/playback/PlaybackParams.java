// Stand-in for media3 PlaybackParameters (library internal; compile-only).
package app.playback;

public class PlaybackParams {
}
