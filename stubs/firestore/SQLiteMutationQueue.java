// Stand-in for Cloud Firestore's SQLiteMutationQueue (library internal; compile-only).
package firestore;

public class SQLiteMutationQueue {
    public Object db;
    public Object uid;

    public MutationBatch decodeInlineMutationBatch(int batchId, byte[] bytes) {
        return null;
    }

    public void removeMutationBatch(MutationBatch batch) {
    }

    public void performConsistencyCheck() {
    }
}
