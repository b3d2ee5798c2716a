// Stand-in for media3 DefaultAudioSink (library internal; compile-only).
package app.player;

public class M_2 {
    public static final Object j0 = new Object();
    public static int l0;
    public static java.util.concurrent.ExecutorService k0;
    public long h0;
    public app.bridge.MultiPurposeListener r;
}
