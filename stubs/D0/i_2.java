// Stand-in for an unidentified library callback (library internal; compile-only).
package D0;

public interface i_2 {
    void d(Object value);
}
