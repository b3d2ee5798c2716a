// Stand-in for androidx.webkit JavaScriptReplyProxyImpl (library internal; compile-only).
package app.bridge;

public class i_2 {
}
