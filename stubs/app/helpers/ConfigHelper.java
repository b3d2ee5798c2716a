// Stand-in for media3 DefaultAudioProcessorChain / DefaultAudioSink.StreamEventCallbackV29 holder (library internals; compile-only).
package app.helpers;

public class ConfigHelper {
    public Object owner;

    public ConfigHelper(app.processing.SoundProcessor[] processors) {
    }
}
