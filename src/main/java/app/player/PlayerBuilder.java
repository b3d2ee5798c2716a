package app.player;

import androidx.media3.exoplayer.audio.AudioCapabilities;
import app.base.ActivityBase;
import app.processing.AudioProcessorChain;
import app.prerequisite.SupportProvider;
import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.util.Assertions;

/**
 * Single use: build() may run once. A renderers or handler value set before build() is kept;
 * otherwise a default is filled in.
 */
public final class PlayerBuilder {

    public AudioProcessorChain renderers;
    public SupportProvider handler;
    public AudioCapabilities timing;
    public boolean built;
    public final ActivityBase owner;
    public final AudioOption listenersA;
    public final AudioOption listenersB;

    public PlayerBuilder(ActivityBase owner) {
        this.owner = owner;
        timing = AudioCapabilities.DEFAULT_AUDIO_CAPABILITIES;
        listenersA = AudioOption.PRIMARY;
        listenersB = AudioOption.SECONDARY;
    }
    public PlayerBuilder() {
        this.owner = null;
        timing = AudioCapabilities.DEFAULT_AUDIO_CAPABILITIES;
        listenersA = AudioOption.PRIMARY;
        listenersB = AudioOption.SECONDARY;
    }

    /**
     * A second call fails the state check before anything changes.
     */
    public AudioOutput build() {
        Assertions.checkState(!built);
        built = true;
        if (renderers == null) {
            renderers = new AudioProcessorChain(new AudioProcessor[0]);
        }
        if (handler == null) {
            handler = new SupportProvider((Object) owner, 1);
        }
        return new AudioOutput(this);
    }
}
