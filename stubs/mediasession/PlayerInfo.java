// Stand-in for media3 PlayerInfo (library internal; compile-only).
package mediasession;

public class PlayerInfo {
}
