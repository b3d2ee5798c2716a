// Stand-in for media3 DefaultAudioSink (library internal; compile-only).
package media3;

/**
 * Fields only, with no methods; media3's DefaultAudioSink keeps these fields private.
 */
public class DefaultAudioSink {
    public static final Object releaseExecutorLock = new Object();
    public static int pendingReleaseCount;
    public static java.util.concurrent.ExecutorService releaseExecutor;
    public long accumulatedSkippedSilenceDurationUs;
    public app.bridge.MultiPurposeListener listener;
}
