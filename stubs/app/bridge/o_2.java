// Stand-in for androidx.webkit WebViewGlueCommunicator (library internal; compile-only).
package app.bridge;

public final class o_2 {
    public static final o_2 a = new o_2();

    public Statics getStatics() {
        return new Statics();
    }

    // Stand-in for support_lib_boundary StaticsBoundaryInterface.
    public static class Statics {
        public boolean isMultiProcessEnabled() {
            return false;
        }
    }
}
