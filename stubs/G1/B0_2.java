// Stand-in for media3 SessionCommands (library internal; compile-only).
package G1;

public class B0_2 {
}
