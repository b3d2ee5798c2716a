// Stand-in for media3 SequenceableLoader (library internal; compile-only).
package app.loader;

public class LoadableSource {
}
