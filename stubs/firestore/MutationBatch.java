// Stand-in for Cloud Firestore's MutationBatch (library internal; compile-only).
package firestore;

import java.util.HashSet;

public class MutationBatch {
    public HashSet getKeys() {
        return new HashSet();
    }
}
