// Stand-in for media3 Timeline (library internal; compile-only).
package media;

public class Track {
}
