// Stand-in for Cloud Firestore's QueryPurpose (library internal; compile-only).
package local;

public enum QueryPurpose {
    LISTEN
}
