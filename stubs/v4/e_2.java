// Stand-in for Cloud Firestore's LocalStore (obfuscated v4.e_2; library internal, compile-only).
package v4;

public class e_2 {
    public D1.H_2 c;
    public OverlayCache d;
    public H1.A_2 f;

    /** DocumentOverlayCache. */
    public static class OverlayCache {
        public void N(int batchId) {
        }
    }
}
