// Stand-in for media3 AudioRendererEventListener.EventDispatcher's audioSinkError runnable (library internal; compile-only).
package A0;

public class l_2 implements Runnable {
    public l_2(o_2 dispatcher, Exception error, int kind) {
    }

    @Override
    public void run() {
    }
}
