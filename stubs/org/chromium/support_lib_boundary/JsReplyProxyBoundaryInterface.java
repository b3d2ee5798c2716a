// Stand-in for androidx.webkit's support_lib_boundary JsReplyProxyBoundaryInterface (not served here; compile-only).
package org.chromium.support_lib_boundary;

public interface JsReplyProxyBoundaryInterface {
    Object getOrCreatePeer(java.util.concurrent.Callable<Object> creator);
}
