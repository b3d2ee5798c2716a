// Stand-in for a media3 session list holder (library internal; compile-only).
package source;

public class Source {
    public java.util.List items = new java.util.ArrayList();
}
