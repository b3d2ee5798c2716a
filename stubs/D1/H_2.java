// Stand-in for Cloud Firestore's SQLiteMutationQueue (obfuscated D1.H_2; library internal, compile-only).
package D1;

public class H_2 {
    public Object u;
    public Object w;

    public x4.i_2 e(int batchId, byte[] bytes) {
        return null;
    }

    public void q(x4.i_2 batch) {
    }

    public void p() {
    }
}
