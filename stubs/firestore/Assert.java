// Stand-in for Firestore's Assert.hardAssert (library internal; compile-only).
package firestore;

public final class Assert {
    public static void hardAssert(boolean condition, String message) {
        if (!condition) throw new AssertionError(message);
    }
}
