// Stand-in for Cloud Firestore's SQLiteTargetCache (library internal; compile-only).
package local;

public class QueryCache {
    public int highestId;
    public long highestVersion;
    public long count;

    public void add(QueryData data) {
    }

    public void save() {
    }
}
