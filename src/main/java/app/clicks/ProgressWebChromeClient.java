package app.clicks;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/** Shows a page's load progress in the bar and hides it when the page is loaded. */
public class ProgressWebChromeClient extends WebChromeClient {
    public final ProgressBar bar;
    public final int kind;

    public ProgressWebChromeClient(ProgressBar bar, int kind) {
        this.bar = bar;
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        bar.setProgress(progress);
        bar.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
    }
}
