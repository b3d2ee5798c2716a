// Stand-in for android-youtube-player WebViewYouTubePlayer (internal class of the served library; compile-only).
package web;

public class WebViewHost {
    public void loadUrl(String url) {
    }
}
