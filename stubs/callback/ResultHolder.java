// Stand-in for media3 DrmSessionEventListener.EventDispatcher (library internal; compile-only).
package callback;

public class ResultHolder {
    public int index;
    public Object item;
}
