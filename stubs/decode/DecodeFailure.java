// Stand-in for media3 ParserException (library internal; compile-only).
package decode;

public class DecodeFailure extends java.io.IOException {
}
