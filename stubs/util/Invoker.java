// Stand-in for media3 ListenerSet.Event (library internal; compile-only).
package util;

public interface Invoker {
    void invoke(Object listener);
}
