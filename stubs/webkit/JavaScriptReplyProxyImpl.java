// Stand-in for androidx.webkit JavaScriptReplyProxyImpl (library internal; compile-only).
package webkit;

public class JavaScriptReplyProxyImpl {
}
