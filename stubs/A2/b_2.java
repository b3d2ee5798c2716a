// Stand-in for androidx.webkit's reply-proxy creator Callable (library internal; compile-only).
package A2;

public class b_2 implements java.util.concurrent.Callable<Object> {
    public b_2(Object boundary, int kind) {
    }

    @Override
    public Object call() {
        return null;
    }
}
