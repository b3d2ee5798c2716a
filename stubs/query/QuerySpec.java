// Stand-in for Cloud Firestore's core Target (library internal; compile-only).
package query;

public class QuerySpec {
}
