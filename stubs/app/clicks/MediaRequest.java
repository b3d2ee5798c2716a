// Stand-in for media3 MediaCodecAdapter.Configuration (library internal; compile-only).
package app.clicks;

public class MediaRequest {
    public Object format;
}
