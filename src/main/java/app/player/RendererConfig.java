/*
 * Holds the values chosen for one audio renderer output as immutable fields. toSettings copies a
 * subset of them, with mode turned into a boolean, into a new OutputSettings.
 */
package app.player;

import androidx.media3.common.Format;
import androidx.media3.common.audio.AudioProcessingPipeline;

public final class RendererConfig {

    public final Format trackFormat;
    public final int rendererCount;
    public final int mode;
    public final int index;
    public final int trackType;
    public final int bufferSize;
    public final int bufferMs;
    public final int priority;
    public final AudioProcessingPipeline pipeline;
    public final boolean flagOne;
    public final boolean flagTwo;
    public final boolean flagThree;

    /**
     * Stores every argument exactly as given; no range checks are made on counts, sizes or
     * durations.
     */
    public RendererConfig(Format trackFormat, int rendererCount, int mode, int index, int trackType, int bufferSize, int bufferMs, int priority, AudioProcessingPipeline pipeline, boolean flagOne, boolean flagTwo, boolean flagThree) {
        this.trackFormat = trackFormat;
        this.rendererCount = rendererCount;
        this.mode = mode;
        this.index = index;
        this.trackType = trackType;
        this.bufferSize = bufferSize;
        this.bufferMs = bufferMs;
        this.priority = priority;
        this.pipeline = pipeline;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.flagThree = flagThree;
    }

    public OutputSettings toSettings() {
        // singleMode is true only when mode is 1, and flagThree becomes enabled. rendererCount,
        // index, pipeline, flagOne and flagTwo are not carried over.
        OutputSettings settings = new OutputSettings();
        settings.bufferMs = this.bufferMs;
        settings.trackType = this.trackType;
        settings.bufferSize = this.bufferSize;
        settings.enabled = this.flagThree;
        settings.singleMode = this.mode == 1;
        settings.priority = this.priority;
        return settings;
    }
}
