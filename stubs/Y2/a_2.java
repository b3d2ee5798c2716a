// Stand-in for an unidentified library's Provider interface (library internal; compile-only).
package Y2;

public interface a_2 {
    Object c();
}
