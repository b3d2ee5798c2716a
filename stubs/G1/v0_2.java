// Stand-in for media3 PlayerInfo (library internal; compile-only).
package G1;

public class v0_2 {
}
