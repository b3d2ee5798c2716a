// Stand-in for media3 DefaultAudioOffloadSupportProvider (library internal; compile-only).
package app.prerequisite;

public class SupportProvider {
    public SupportProvider(Object context, int kind) {
    }
}
