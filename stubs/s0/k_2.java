// Stand-in for media3 ListenerSet.Event (library internal; compile-only).
package s0;

public interface k_2 {
    void invoke(Object listener);
}
