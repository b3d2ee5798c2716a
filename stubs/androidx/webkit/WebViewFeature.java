// Stand-in for androidx.webkit WebViewFeature (not served here; compile-only).
package androidx.webkit;

public final class WebViewFeature {
    public static boolean isFeatureSupported(String feature) {
        return false;
    }
}
