// Stand-in for Guava Futures.immediateFuture used by media3 (library internal; compile-only).
package imaging;

public final class ImageDecoder {
    public static Object wrapError(Object value) {
        return value;
    }
}
