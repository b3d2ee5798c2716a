package app.bridge;

import androidx.webkit.WebViewFeature;

import app.bridge.b_2;
import app.bridge.n_2;
import app.bridge.o_2;

/**
 * A feature check that adds the MULTI_PROCESS lookup and a multi-process query to the base check.
 */
public final class MultiProcessCheck extends b_2 {

    @Override
    public final boolean b() {
        // Returns false when either the base check or the MULTI_PROCESS lookup fails. Past that
        // point, n_2.c.b() must hold, or the exception from n_2.a() is thrown.
        if (!super.b() || !WebViewFeature.isFeatureSupported("MULTI_PROCESS")){
            return false;
        }
        if (!n_2.c.b()) {
            throw n_2.a();
        }
        return o_2.a.getStatics().isMultiProcessEnabled();
    }

    public MultiProcessCheck(int privString, String publicBoolean, String easyFor) {
        super(privString, publicBoolean, easyFor);
    }
}
