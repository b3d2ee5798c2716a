package app.player;

import androidx.media3.common.Format;
import androidx.media3.common.audio.AudioProcessingPipeline;

/**
 * Immutable set of renderer parameters. toSettings() copies only part of it into a new
 * OutputSettings each time it is called.
 */
public final class RendererConfig {

    public final Format player;
    public final int rendererCount;
    public final int mode;
    public final int index;
    public final int trackType;
    public final int bufferSize;
    public final int bufferMs;
    public final int priority;
    public final AudioProcessingPipeline format;
    public final boolean flagOne;
    public final boolean flagTwo;
    public final boolean flagThree;

    public RendererConfig(Format trackFormat, int i, int i2, int i3, int i4, int i5, int i6, int i7, AudioProcessingPipeline pipeline, boolean b, boolean b2, boolean b3) {
        this.player = trackFormat;
        this.rendererCount = i;
        this.mode = i2;
        this.index = i3;
        this.trackType = i4;
        this.bufferSize = i5;
        this.bufferMs = i6;
        this.priority = i7;
        this.format = pipeline;
        this.flagOne = b;
        this.flagTwo = b2;
        this.flagThree = b3;
    }

    public OutputSettings toSettings() {
        // singleMode is true only when mode is 1, and flagThree becomes enabled. rendererCount,
        // index, format, flagOne and flagTwo are not carried over.
        boolean flagTwo = this.mode == 1;
        int bufferSize = this.bufferSize;
        boolean full = this.flagThree;
        int bufferMs = this.bufferMs;
        int type = this.trackType;
        int delay = this.priority;
        OutputSettings settings = new OutputSettings();
        settings.bufferMs = bufferMs;
        settings.trackType = type;
        settings.bufferSize = bufferSize;
        settings.enabled = full;
        settings.singleMode = flagTwo;
        settings.priority = delay;
        return settings;
    }
}
