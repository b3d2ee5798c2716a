// Stand-in for media3 AsynchronousMediaCodecAdapter's thread suppliers (library internal; compile-only).
package app.codec;

public class CodecSupplier {
    public CodecSupplier(int trackType, int kind) {
    }
}
