// Stand-in for Guava SettableFuture (library internal; compile-only).
package V3;

public class D_2 implements x_2 {
    public boolean l(Object value) {
        return false;
    }

    public boolean m(Throwable error) {
        return false;
    }
}
