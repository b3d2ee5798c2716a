// Stand-in for media3 Player.PositionInfo (library internal; compile-only).
package media;

public class Position {
}
