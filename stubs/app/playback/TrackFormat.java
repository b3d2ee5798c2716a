// Stand-in for media3 Format (library internal; compile-only).
package app.playback;

public class TrackFormat {
    public String mimeType;
}
