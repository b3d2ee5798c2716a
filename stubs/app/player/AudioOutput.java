// Stand-in for media3 DefaultAudioSink (library internal; compile-only).
package app.player;

public class AudioOutput {
    public static final Object releaseLock = new Object();
    public static int pendingReleaseCount;
    public android.media.AudioTrack audioTrack;
    public app.bridge.MultiPurposeListener listener;
    public boolean playing;
    public boolean presentationEnded;

    /**
     * The builder is ignored here, while media3's DefaultAudioSink takes its settings from it.
     */
    public AudioOutput(PlayerBuilder builder) {
    }
}
