// Stand-in for Cloud Firestore's LocalStore.AllocateQueryHolder (library internal; compile-only).
package local;

public class QueryAllocation {
    public int id;
    public QueryData data;
}
