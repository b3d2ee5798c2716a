// Stand-in for an unidentified library callback container (library internal; compile-only).
package D0;

public class d_2 {
    public void d(Object value) {
    }
}
