// Stand-in for Guava ImmutableSet/Collection as used by media3 (library internal; compile-only).
package R3;

public class e0_2 {
}
