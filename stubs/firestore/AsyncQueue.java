// Stand-in for Firestore AsyncQueue (its verifyIsCurrentThread; library internal; compile-only).
package firestore;

public class AsyncQueue {
    public void verifyIsCurrentThread() {
    }
}
