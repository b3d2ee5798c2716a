// Stand-in for media3 ConnectionState (library internal; compile-only).
package G1;

public class h_2 {
    public h_2(t0_2 stub, R3.L_2 customLayout, R3.L_2 mediaButtonPreferences, R3.e0_2 commandButtons, B0_2 sessionCommands, p0.Q_2 playerCommandsFromSession, p0.Q_2 playerCommandsFromPlayer, android.os.Bundle sessionExtras, android.os.Bundle tokenExtras, v0_2 playerInfo, android.media.session.MediaSession.Token platformToken) {
    }

    public android.os.Bundle a(int controllerInterfaceVersion) {
        return new android.os.Bundle();
    }
}
