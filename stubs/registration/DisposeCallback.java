// Stand-in for an unidentified library callback (library internal; compile-only).
package registration;

public interface DisposeCallback {
    void dispose(Object value);
}
