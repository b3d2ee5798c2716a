// Stand-in for media3 Format (library internal; compile-only).
package app.media;

public class Format {
    public String mimeType;
}
