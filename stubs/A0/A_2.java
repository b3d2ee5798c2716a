// Stand-in for media3 DecoderAudioRenderer (library internal; compile-only).
package A0;

public class A_2 {
    public boolean hasPendingReportedSkippedSilence;
    public o_2 eventDispatcher;
}
