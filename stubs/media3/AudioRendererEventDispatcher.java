// Stand-in for media3 AudioRendererEventListener.EventDispatcher (library internal; compile-only).
package media3;

public class AudioRendererEventDispatcher {
    public android.os.Handler handler;
}
