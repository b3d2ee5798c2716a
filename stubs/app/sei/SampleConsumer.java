// Stand-in for media3 ReorderingSeiMessageQueue.SeiConsumer (library internal; compile-only).
package app.sei;

public interface SampleConsumer {
    void consume(long presentationTimeUs, androidx.media3.common.util.ParsableByteArray seiBuffer);
}
