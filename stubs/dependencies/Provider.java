// Stand-in for an unidentified library's Provider interface (library internal; compile-only).
package dependencies;

public interface Provider {
    Object c();
}
