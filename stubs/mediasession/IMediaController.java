// Stand-in for media3 IMediaController (library internal; compile-only).
package mediasession;

public interface IMediaController {
}
