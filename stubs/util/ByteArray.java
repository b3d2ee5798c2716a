// Stand-in for media3 ParsableByteArray (library internal; compile-only).
package util;

public class ByteArray {
    public byte[] data = new byte[0];
    public int limit;

    public void reset(int limit, byte[] data) {
        this.data = data;
        this.limit = limit;
    }
}
