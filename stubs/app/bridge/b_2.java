// Stand-in for androidx.webkit ApiFeature.NoFramework (library internal; compile-only).
package app.bridge;

public class b_2 {
    public b_2(int kind, String publicFeature, String internalFeature) {
    }

    public boolean b() {
        return false;
    }
}
