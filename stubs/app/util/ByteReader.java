// Stand-in for media3 ParsableByteArray (library internal; compile-only).
package app.util;

public class ByteReader {
}
