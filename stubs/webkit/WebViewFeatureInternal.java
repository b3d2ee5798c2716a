// Stand-in for androidx.webkit WebViewFeatureInternal (library internal; compile-only).
package webkit;

public final class WebViewFeatureInternal {
    /**
     * Both always report unsupported here; the library queries the installed WebView.
     */
    public static final ApiFeatureNoFramework WEB_MESSAGE_ARRAY_BUFFER = new ApiFeatureNoFramework(0, "WEB_MESSAGE_ARRAY_BUFFER", "WEB_MESSAGE_ARRAY_BUFFER");
    public static final ApiFeatureNoFramework MULTI_PROCESS = new ApiFeatureNoFramework(0, "MULTI_PROCESS", "MULTI_PROCESS_QUERY");

    public static UnsupportedOperationException getUnsupportedOperationException() {
        return new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
    }
}
