// Stand-in for media3 AudioSink.AudioTrackConfig (library internal; compile-only).
package media3;

public class AudioTrackConfig extends app.player.OutputSettings {
}
