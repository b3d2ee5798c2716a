// Stand-in for media3 AudioRendererEventListener.EventDispatcher's audioSinkError runnable (library internal; compile-only).
package media3;

public class AudioRendererEventTask implements Runnable {
    public AudioRendererEventTask(AudioRendererEventDispatcher dispatcher, Exception error, int kind) {
    }

    @Override
    public void run() {
    }
}
