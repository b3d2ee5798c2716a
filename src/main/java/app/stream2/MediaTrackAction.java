/*
 * Holds one Object target, an int and a long whose meaning depends on the role. As a Consumer it
 * encodes timed cues into a sample for a SampleWriter. As a Binder it seeks a Target to a
 * Dispatcher-resolved index. As a Resolver it loads an item list at an index and position. As a
 * listener event it adds to a Collector's per-key totals. Each method casts target to one type, so
 * the constructor used decides which role can work.
 */
package app.stream2;

import java.util.HashMap;

import codec.SampleEncoder;
import collect.ArrayItemList;
import androidx.media3.common.C;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;
import stats.Collector;
import stats.EventInfo;
import androidx.media3.extractor.text.CuesWithTiming;
import text.SampleWriter;
import util.ByteArray;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class MediaTrackAction implements Binder, Resolver, Consumer, ListenerSet.Event {

    public final Object target;
    public final int flags;

    public final long offsetUs;

    public MediaTrackAction(long offset, int flags, Object target) {
        this.target = target;
        this.flags = flags;
        this.offsetUs = offset;
    }

    public MediaTrackAction(SampleWriter writer, long offset, int flags) {
        this.target = writer;
        this.offsetUs = offset;
        this.flags = flags;
    }

    /**
     * totalLoadTimeMs goes into flags and totalBytesLoaded into offsetUs; bitrateEstimate is not
     * kept. invoke adds both to the collector's per-key totals.
     */
    public MediaTrackAction(EventInfo info, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {
        this.target = info;
        this.flags = totalLoadTimeMs;
        this.offsetUs = totalBytesLoaded;
    }

    @Override
    public void accept(Object obj) {
        CuesWithTiming cuesWithTiming = (CuesWithTiming) obj;
        SampleWriter writer = (SampleWriter) this.target;
        // Fails before anything is written if the writer has no config, which the time calculation
        // below also reads.
        Assertions.checkNotNull(writer.config);
        byte[] bytes = SampleEncoder.encode(cuesWithTiming.durationUs, cuesWithTiming.cues);
        int length = bytes.length;
        ByteArray buffer = writer.buffer;
        buffer.getClass();
        // The buffer is refilled with the encoded bytes so that writeData reads exactly length
        // bytes from it.
        buffer.reset(length, bytes);
        writer.output.writeData(length, buffer);
        long timeUs = cuesWithTiming.startTimeUs;
        long sampleTimeUs = this.offsetUs;
        // With startTimeUs unset, the sample time is offsetUs alone, and the config offset must
        // also be unset (Long.MAX_VALUE). With the config offset unset, an offsetUs of 1 000 000
        // plus a start of 500 000 gives 1 500 000. With a config offset of 2 000 000, the result
        // is 2 500 000 and offsetUs is ignored.
        if (timeUs == C.TIME_UNSET) {
            Assertions.checkState(writer.config.offsetUs == Long.MAX_VALUE);
        } else {
            long configOffsetUs = writer.config.offsetUs;
            if (configOffsetUs == Long.MAX_VALUE) {
                sampleTimeUs += timeUs;
            } else {
                sampleTimeUs = timeUs + configOffsetUs;
            }
        }
        // OR-ing 1 sets bit 0, the value of C.BUFFER_FLAG_KEY_FRAME, on top of the stored flags.
        writer.output.writeMetadata(sampleTimeUs, this.flags | 1, bytes.length, 0, null);
    }

    @Override
    public void bind(Target target, Request request) {
        // Here target is a Dispatcher and flags is the position it resolves into a target index.
        target.seekTo(((Dispatcher) this.target).resolveIndex(request, target, this.flags), this.offsetUs);
    }

    @Override
    public Object resolve(Loader loader, Request request, int seq) {
        // C.INDEX_UNSET means: use the player's current index and position
        int index = this.flags == C.INDEX_UNSET ? loader.player.currentIndex() : this.flags;
        // The same C.INDEX_UNSET check swaps offsetUs for the player's current position.
        long position = this.flags == C.INDEX_UNSET ? loader.player.currentPosition() : this.offsetUs;
        // Here target must be an ArrayItemList, as set by the first constructor; seq is unused.
        ArrayItemList items = (ArrayItemList) this.target;
        return loader.load(request, items, index, position);
    }

    @Override
    public void invoke(Object listener) {
        Collector collector = (Collector) listener;
        collector.getClass();
        EventInfo info = (EventInfo) this.target;
        MediaPeriodId mediaPeriodId = info.mediaPeriodId;
        // Events without a media period id are ignored. Keys seen for the first time start from
        // zero.
        if (mediaPeriodId != null) {
            Timeline timeline = info.timeline;
            String key = collector.sessions.keyFor(timeline, mediaPeriodId);
            HashMap durations = collector.durations;
            Long duration = (Long) durations.get(key);
            HashMap counts = collector.counts;
            Long count = (Long) counts.get(key);
            // The durations map accumulates offsetUs and the counts map accumulates flags. A key
            // at 300 and 2, with an offsetUs of 100 and flags of 1, becomes 400 and 3.
            durations.put(key, Long.valueOf((duration == null ? 0L : duration.longValue()) + this.offsetUs));
            counts.put(key, Long.valueOf((count != null ? count.longValue() : 0L) + this.flags));
        }
    }
}
