// Stand-in for media3 MediaCodecAdapter (library internal; compile-only).
package app.codec;

public class CodecAdapter {
}
