// Stand-in for media3 TrackOutput (library internal; compile-only).
package app.captions;

public class SampleOutput {
}
