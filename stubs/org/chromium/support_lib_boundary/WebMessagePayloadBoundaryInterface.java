// Stand-in for androidx.webkit's support_lib_boundary WebMessagePayloadBoundaryInterface (not served here; compile-only).
package org.chromium.support_lib_boundary;

public interface WebMessagePayloadBoundaryInterface {
    int getType();

    String getAsString();

    byte[] getAsArrayBuffer();
}
