// Stand-in for media3 AudioSink.AudioTrackConfig (library internal; compile-only).
package app.player;

public class OutputSettings {
    public int bufferMs;
    public int trackType;
    public int bufferSize;
    public boolean enabled;
    public boolean singleMode;
    public int priority;
}
