// Stand-in for media3 MediaCodecAudioRenderer (library internal; compile-only).
package A0;

public class O {
    public boolean Q0;
    public o_2 F0;
    public media3.WakeupListener H;
}
