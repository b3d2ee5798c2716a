// Stand-in for Cloud Firestore's MutationBatch (obfuscated x4.i_2; library internal, compile-only).
package x4;

import java.util.HashSet;

public class i_2 {
    public HashSet a() {
        return new HashSet();
    }
}
