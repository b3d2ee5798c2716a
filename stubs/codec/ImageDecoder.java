// Stand-in for media3 BitmapUtil.decode and Futures.immediateFuture (library internals; compile-only).
package codec;

public final class ImageDecoder {
    public static android.graphics.Bitmap decode(int length, byte[] data, int maxSize) throws java.io.IOException {
        return null;
    }

    public static Object immediate(Object value) {
        return value;
    }
}
