// Stand-in for media3 IMediaController (library internal; compile-only).
package G1;

public interface j {
}
