// Stand-in for a media3 releasable resource (library internal; compile-only).
package resource;

public interface Releasable {
    void release();
}
