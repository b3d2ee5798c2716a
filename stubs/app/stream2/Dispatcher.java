// Stand-in for media3 MediaSessionStub (library internal; compile-only).
package app.stream2;

public class Dispatcher {
    public static Object wrap(Object task) {
        return task;
    }

    public int resolveIndex(Request request, Target target, int index) {
        return index;
    }

    public void schedule(Request request, int seq, int command, Object task) {
    }
}
