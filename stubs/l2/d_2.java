// Stand-in for androidx.webkit WebViewCompat.WebMessageListener (library internal; compile-only).
package l2;

public interface d_2 {
    void onPostMessage(android.webkit.WebView view, c_2 message, android.net.Uri sourceOrigin, boolean isMainFrame, Object replyProxy);
}
