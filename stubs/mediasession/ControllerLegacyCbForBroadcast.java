// Stand-in for media3 MediaSessionLegacyStub.ControllerLegacyCbForBroadcast (library internal; compile-only).
package mediasession;

public class ControllerLegacyCbForBroadcast {
    public Object legacyStub;
}
