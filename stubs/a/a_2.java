// Stand-in for Guava Futures.getDone and Firestore Assert.hardAssert, merged under one name (library internals; compile-only).
package a;

public final class a_2 {
    public static Object k(V3.x_2 future) throws java.util.concurrent.ExecutionException {
        return null;
    }

    public static void m(boolean condition, String message) {
        if (!condition) throw new AssertionError(message);
    }
}
