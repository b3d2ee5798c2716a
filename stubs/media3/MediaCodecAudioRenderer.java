// Stand-in for media3 MediaCodecAudioRenderer (library internal; compile-only).
package media3;

public class MediaCodecAudioRenderer {
    public boolean hasPendingReportedSkippedSilence;
    public AudioRendererEventDispatcher eventDispatcher;
    public WakeupListener wakeupListener;
}
