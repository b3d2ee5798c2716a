// Stand-in for media3 AudioAttributes (library internal; compile-only).
package media;

public class Attributes {
}
