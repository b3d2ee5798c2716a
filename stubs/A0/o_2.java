// Stand-in for media3 AudioRendererEventListener.EventDispatcher (library internal; compile-only).
package A0;

public class o_2 {
    public android.os.Handler a;
}
