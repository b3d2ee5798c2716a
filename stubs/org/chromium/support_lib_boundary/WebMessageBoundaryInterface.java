// Stand-in for androidx.webkit's support_lib_boundary WebMessageBoundaryInterface (not served here; compile-only).
package org.chromium.support_lib_boundary;

public interface WebMessageBoundaryInterface {
    String getData();

    java.lang.reflect.InvocationHandler getMessagePayload();

    java.lang.reflect.InvocationHandler[] getPorts();
}
