// Stand-in for media3 DecoderAudioRenderer (library internal; compile-only).
package media3;

public class DecoderAudioRenderer {
    public boolean hasPendingReportedSkippedSilence;
    public AudioRendererEventDispatcher eventDispatcher;
}
