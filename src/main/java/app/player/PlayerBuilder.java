/*
 * Gathers the settings an AudioOutput is built from: the owning activity, default audio
 * capabilities, two audio options, and an optional processor chain and support provider. build()
 * passes the builder itself to AudioOutput's constructor, so the output reads these public fields
 * at that moment.
 */
package app.player;

import androidx.media3.exoplayer.audio.AudioCapabilities;
import app.base.ActivityBase;
import app.processing.AudioProcessorChain;
import app.prerequisite.SupportProvider;
import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.util.Assertions;

/**
 * Single use: build() may run once. A processorChain or supportProvider value set before build() is kept;
 * otherwise a default is filled in.
 */
public final class PlayerBuilder {

    public AudioProcessorChain processorChain;
    public SupportProvider supportProvider;
    public AudioCapabilities capabilities;
    /**
     * Set to true by the first build(); a second call then fails Assertions.checkState with
     * IllegalStateException.
     */
    public boolean built;
    public final ActivityBase owner;
    public final AudioOption primaryOption;
    public final AudioOption secondaryOption;

    public PlayerBuilder(ActivityBase owner) {
        this.owner = owner;
        capabilities = AudioCapabilities.DEFAULT_AUDIO_CAPABILITIES;
        primaryOption = AudioOption.PRIMARY;
        secondaryOption = AudioOption.SECONDARY;
    }
    /**
     * Leaves owner null, and a default SupportProvider is then created with that null owner.
     */
    public PlayerBuilder() {
        this.owner = null;
        capabilities = AudioCapabilities.DEFAULT_AUDIO_CAPABILITIES;
        primaryOption = AudioOption.PRIMARY;
        secondaryOption = AudioOption.SECONDARY;
    }

    public AudioOutput build() {
        Assertions.checkState(!built);
        built = true;
        if (processorChain == null) {
            // The default chain contains no audio processors.
            processorChain = new AudioProcessorChain(new AudioProcessor[0]);
        }
        if (supportProvider == null) {
            supportProvider = new SupportProvider(owner, 1);
        }
        return new AudioOutput(this);
    }
}
