// Stand-in for androidx.webkit WebViewFeature.isFeatureSupported as R8 named it here (library internal; not served here; compile-only).
package app.common;

public final class AppUtils {
    public static boolean isFeatureSupported(String feature) {
        return false;
    }
}
