// Stand-in for media3 PlaybackInfo (library internal; compile-only).
package media3;

public class PlaybackInfo {
    public Object timeline;
}
