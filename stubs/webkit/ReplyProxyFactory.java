// Stand-in for androidx.webkit's reply-proxy creator Callable (library internal; compile-only).
package webkit;

public class ReplyProxyFactory implements java.util.concurrent.Callable<Object> {
    public ReplyProxyFactory(Object boundary, int kind) {
    }

    @Override
    public Object call() {
        return null;
    }
}
