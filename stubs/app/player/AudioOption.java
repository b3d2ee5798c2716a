// Stand-in for media3 DefaultAudioSink's AudioTrackBufferSizeProvider / AudioTrackProvider defaults (library internal; compile-only).
package app.player;

public class AudioOption {
    public static final AudioOption PRIMARY = new AudioOption();
    public static final AudioOption SECONDARY = new AudioOption();
}
