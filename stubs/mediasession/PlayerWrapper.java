// Stand-in for media3 PlayerWrapper (library internal; compile-only).
package mediasession;

public class PlayerWrapper {
    public PlayerInfo createPlayerInfoForBundling() {
        return null;
    }

    public androidx.media3.common.Player.Commands getAvailableCommands() {
        return null;
    }
}
