// Stand-in for media3 DefaultAudioProcessorChain / DefaultAudioSink.StreamEventCallbackV29 holder (library internals; compile-only).
package app.processing;

public class AudioProcessorChain {
    public Object owner;

    public AudioProcessorChain(androidx.media3.common.audio.AudioProcessor[] processors) {
    }
}
