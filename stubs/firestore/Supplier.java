// Stand-in for Firestore's Supplier interface (library internal; compile-only).
package firestore;

public interface Supplier {
    Object get();
}
