// Stand-in for Firestore's Supplier interface (library internal; compile-only).
package A4;

public interface l_2 {
    Object get();
}
