// Stand-in for media3 MediaItem (library internal; compile-only).
package media;

public class Item {
}
