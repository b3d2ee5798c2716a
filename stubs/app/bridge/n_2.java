// Stand-in for androidx.webkit WebViewFeatureInternal (library internal; compile-only).
package app.bridge;

public final class n_2 {
    public static final b_2 a = new b_2(0, "WEB_MESSAGE_ARRAY_BUFFER", "WEB_MESSAGE_ARRAY_BUFFER");
    public static final b_2 c = new b_2(0, "MULTI_PROCESS", "MULTI_PROCESS_QUERY");

    public static UnsupportedOperationException a() {
        return new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
    }
}
