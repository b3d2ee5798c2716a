// Stand-in for a media3 session weak-reference holder (library internal; compile-only).
package ref;

public class WeakHolder {
    public Object value;
}
