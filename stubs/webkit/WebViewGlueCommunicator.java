// Stand-in for androidx.webkit WebViewGlueCommunicator (library internal; compile-only).
package webkit;

public final class WebViewGlueCommunicator {
    public static final WebViewGlueCommunicator FACTORY = new WebViewGlueCommunicator();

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
