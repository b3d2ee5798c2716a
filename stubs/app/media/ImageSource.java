// Stand-in for media3 pieces merged under this name: the audio routing holder and SeiReader outputs (library internals; compile-only).
package app.media;

public class ImageSource {
    public Object primary;
    public Object secondary;
}
