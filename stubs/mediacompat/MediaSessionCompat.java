// Stand-in for androidx.media MediaSessionCompat (library internal; compile-only).
package mediacompat;

public class MediaSessionCompat {
    public Token sessionToken = new Token();

    // Stand-in for MediaSessionCompat.Token.
    public static class Token {
        public Object token;
    }
}
