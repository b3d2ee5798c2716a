// Stand-in for media3 DecoderAudioRenderer (library internal; compile-only).
package app.player;

public class A_2 {
    public boolean hasPendingReportedSkippedSilence;
    public A0.o_2 eventDispatcher;
}
