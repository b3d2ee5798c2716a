// Stand-in for androidx.webkit's support_lib_boundary WebMessagePortBoundaryInterface (not served here; compile-only).
package org.chromium.support_lib_boundary;

public interface WebMessagePortBoundaryInterface {
}
