// Stand-in for media3 DefaultAudioSink's onAudioTrackReleased runnable (library internal; compile-only).
package app.player;

public class m_2 implements Runnable {
    public m_2(int kind, app.bridge.MultiPurposeListener listener, q_2 config) {
    }

    @Override
    public void run() {
    }
}
