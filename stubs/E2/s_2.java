// Stand-in for an unidentified library object built from seven providers (library internal; compile-only).
package E2;

public class s_2 {
    public s_2(H2.e_2 a, H2.e_2 b, H2.e_2 c, H2.e_2 d, o_2 e, o_2 f, firestore.DelayedTaskAndDocumentCache g) {
    }
}
