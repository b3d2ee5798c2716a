// Stand-in for Cloud Firestore's TargetData (library internal; compile-only).
package local;

public class QueryData {
    public final int id;
    public final long version;

    public QueryData(query.QuerySpec target, int id, long version, QueryPurpose purpose) {
        this.id = id;
        this.version = version;
    }
}
