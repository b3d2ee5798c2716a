// Stand-in for androidx.webkit WebViewCompat.WebMessageListener (library internal; compile-only).
package webkit;

public interface WebMessageListener {
    void onPostMessage(android.webkit.WebView view, WebMessageCompat message, android.net.Uri sourceOrigin, boolean isMainFrame, Object replyProxy);
}
