/*
 * Sends every link a page follows back into the same WebView that raised it.
 */
package app.clicks;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Keeps links inside the web screen. */
public class WebViewClientImpl extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        view.loadUrl(request.getUrl().toString());
        // Returning true tells the WebView the load was handled here, so the system does not pass
        // the URL elsewhere.
        return true;
    }
}
