// Stand-in for androidx.webkit ApiFeature.NoFramework (library internal; compile-only).
package webkit;

public class ApiFeatureNoFramework {
    public ApiFeatureNoFramework(int kind, String publicFeature, String internalFeature) {
    }

    public boolean isSupported() {
        return false;
    }
}
