package app.bridge;

import androidx.webkit.WebViewFeature;

import webkit.ApiFeatureNoFramework;
import webkit.WebViewFeatureInternal;
import webkit.WebViewGlueCommunicator;

/**
 * A feature check that adds the MULTI_PROCESS lookup and a multi-process query to the base check.
 */
public final class MultiProcessCheck extends ApiFeatureNoFramework {

    @Override
    public final boolean isSupported() {
        // Returns false when either the base check or the MULTI_PROCESS lookup fails. Past that
        // point, MULTI_PROCESS must be supported, or the unsupported-operation exception is thrown.
        if (!super.isSupported() || !WebViewFeature.isFeatureSupported("MULTI_PROCESS")){
            return false;
        }
        if (!WebViewFeatureInternal.MULTI_PROCESS.isSupported()) {
            throw WebViewFeatureInternal.getUnsupportedOperationException();
        }
        return WebViewGlueCommunicator.FACTORY.getStatics().isMultiProcessEnabled();
    }

    public MultiProcessCheck(int kind, String publicFeature, String internalFeature) {
        super(kind, publicFeature, internalFeature);
    }
}
