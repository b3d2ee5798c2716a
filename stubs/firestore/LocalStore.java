// Stand-in for Cloud Firestore's LocalStore (library internal; compile-only).
package firestore;

public class LocalStore {
    public SQLiteMutationQueue mutationQueue;
    public DocumentOverlayCache documentOverlayCache;
    public QueryAndDocumentsView localDocuments;

    public static class DocumentOverlayCache {
        public void removeOverlaysForBatchId(int batchId) {
        }
    }
}
