// Stand-in for androidx.media AudioAttributesImplApi21 (library internal; compile-only).
package app.audio;

public class AudioAttributesWrapper {
    public final android.media.AudioAttributes attributes;

    public AudioAttributesWrapper(android.media.AudioAttributes attributes) {
        this.attributes = attributes;
    }
}
