// Stand-in for media3 RangedUri (library internal; compile-only).
package app.segment;

public class RangedUri {
}
