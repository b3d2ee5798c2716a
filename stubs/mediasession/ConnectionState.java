// Stand-in for media3 ConnectionState (library internal; compile-only).
package mediasession;

public class ConnectionState {
    public ConnectionState(MediaSessionStub stub, com.google.common.collect.ImmutableList customLayout, com.google.common.collect.ImmutableList mediaButtonPreferences, com.google.common.collect.ImmutableCollection commandButtons, SessionCommands sessionCommands, androidx.media3.common.Player.Commands playerCommandsFromSession, androidx.media3.common.Player.Commands playerCommandsFromPlayer, android.os.Bundle sessionExtras, android.os.Bundle tokenExtras, PlayerInfo playerInfo, android.media.session.MediaSession.Token platformToken) {
    }

    /**
     * Gives an empty Bundle, unlike media3, which packs the connection state.
     */
    public android.os.Bundle toBundleForRemoteProcess(int controllerInterfaceVersion) {
        return new android.os.Bundle();
    }
}
