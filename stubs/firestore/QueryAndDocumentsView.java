// Stand-in for Cloud Firestore internals merged under one name: SQLitePersistence.Query and LocalDocumentsView (library internal; compile-only).
package firestore;

import android.database.Cursor;

import java.util.HashSet;

public class QueryAndDocumentsView {
    public Object remoteDocumentCache;

    public QueryAndDocumentsView binding(Object... args) {
        return this;
    }

    public Cursor startQuery() {
        return null;
    }

    public void recalculateAndSaveOverlays(Object documents) {
    }

    public Object getDocuments(HashSet keys) {
        return null;
    }
}
