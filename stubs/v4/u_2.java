// Stand-in for Cloud Firestore's SQLitePersistence (obfuscated v4.u_2; library internal, compile-only).
package v4;

public class u_2 {
    public H1.A_2 g(String sql) {
        return new H1.A_2();
    }
}
