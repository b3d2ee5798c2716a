// Stand-in for media3 MediaSessionStub.MediaItemsPlayerTask (library internal; compile-only).
package app.stream2;

public interface ListBinder {
    void apply(Target target, Request request, java.util.List items);
}
