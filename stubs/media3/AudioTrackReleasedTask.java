// Stand-in for media3 DefaultAudioSink's onAudioTrackReleased runnable (library internal; compile-only).
package media3;

public class AudioTrackReleasedTask implements Runnable {
    public AudioTrackReleasedTask(int kind, app.bridge.MultiPurposeListener listener, AudioTrackConfig config) {
    }

    @Override
    public void run() {
    }
}
