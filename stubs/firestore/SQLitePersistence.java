// Stand-in for Cloud Firestore's SQLitePersistence (library internal; compile-only).
package firestore;

public class SQLitePersistence {
    public QueryAndDocumentsView query(String sql) {
        return new QueryAndDocumentsView();
    }
}
