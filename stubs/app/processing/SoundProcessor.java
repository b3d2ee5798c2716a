// Stand-in for media3 AudioProcessor (library internal; compile-only).
package app.processing;

public class SoundProcessor {
}
