// Stand-in for media3 Player.Commands (library internal; compile-only).
package p0;

public class Q_2 {
}
