// Stand-in for Guava ImmutableList<CommandButton> as used by media3 (library internal; compile-only).
package R3;

public class L_2 {
}
