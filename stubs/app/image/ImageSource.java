// Stand-in for an unidentified library image source (library internal; compile-only).
package app.image;

public class ImageSource {
}
