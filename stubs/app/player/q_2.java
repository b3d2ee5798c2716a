// Stand-in for media3 AudioSink.AudioTrackConfig (library internal; compile-only).
package app.player;

public class q_2 extends OutputSettings {
}
