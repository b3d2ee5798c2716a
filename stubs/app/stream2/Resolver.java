// Stand-in for media3 MediaSessionStub.SessionTask (library internal; compile-only).
package app.stream2;

public interface Resolver {
    Object resolve(Loader loader, Request request, int seq);
}
