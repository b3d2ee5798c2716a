// Stand-in for media3 MediaSessionLegacyStub.ControllerLegacyCbForBroadcast (library internal; compile-only).
package G1;

public class P_2 {
    public Object w;
}
