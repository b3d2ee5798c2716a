package app.player;

import app.base.ActivityBase;
import app.helpers.ConfigHelper;
import app.prerequisite.SupportProvider;
import app.processing.SoundProcessor;
import app.util.Checks;

/**
 * Single use: build() may run once. A processorChain or supportProvider value set before build() is kept;
 * otherwise a default is filled in.
 */
public final class PlayerBuilder {

    public ConfigHelper processorChain;
    public SupportProvider supportProvider;
    public OutputCapabilities capabilities;
    public boolean built;
    public final ActivityBase owner;
    public final AudioOption primaryOption;
    public final AudioOption secondaryOption;

    public PlayerBuilder(ActivityBase owner) {
        this.owner = owner;
        capabilities = OutputCapabilities.DEFAULT;
        primaryOption = AudioOption.PRIMARY;
        secondaryOption = AudioOption.SECONDARY;
    }
    public PlayerBuilder() {
        this.owner = null;
        capabilities = OutputCapabilities.DEFAULT;
        primaryOption = AudioOption.PRIMARY;
        secondaryOption = AudioOption.SECONDARY;
    }

    /**
     * A second call fails the state check before anything changes.
     */
    public AudioOutput build() {
        Checks.checkState(!built);
        built = true;
        if (processorChain == null) {
            processorChain = new ConfigHelper(new SoundProcessor[0]);
        }
        if (supportProvider == null) {
            supportProvider = new SupportProvider((Object) owner, 1);
        }
        return new AudioOutput(this);
    }
}
