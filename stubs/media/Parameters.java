// Stand-in for media3 TrackSelectionParameters (library internal; compile-only).
package media;

public class Parameters {
}
