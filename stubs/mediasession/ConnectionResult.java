// Stand-in for media3 MediaSession.ConnectionResult (library internal; compile-only).
package mediasession;

/**
 * Fields here are not final, unlike media3's ConnectionResult, whose fields are final.
 */
public class ConnectionResult {
    public SessionCommands availableSessionCommands;
    public androidx.media3.common.Player.Commands availablePlayerCommands;
    public com.google.common.collect.ImmutableList customLayout;
    public com.google.common.collect.ImmutableList mediaButtonPreferences;
}
