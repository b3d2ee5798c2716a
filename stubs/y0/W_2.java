// Stand-in for media3 PlaybackInfo (library internal; compile-only).
package y0;

public class W_2 {
    public Object a;
}
