// Stand-in for MediaSessionCompat (library internal; compile-only).
package H1;

public class u_2 {
    public Token c = new Token();

    // Stand-in for MediaSessionCompat.Token.
    public static class Token {
        public Object t;
    }
}
