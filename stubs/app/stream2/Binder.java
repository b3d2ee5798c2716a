// Stand-in for media3 MediaSessionStub.ControllerPlayerTask (library internal; compile-only).
package app.stream2;

public interface Binder {
    void bind(Target target, Request request);
}
