// Stand-in for media3 MediaCodecAudioRenderer (library internal; compile-only).
package app.player;

public class O {
    public boolean Q0;
    public A0.o_2 F0;
    public media3.WakeupListener H;
}
