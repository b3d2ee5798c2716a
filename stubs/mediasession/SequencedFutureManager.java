// Stand-in for media3 ConnectedControllersManager's SequencedFutureManager (library internal; compile-only).
package mediasession;

public class SequencedFutureManager {
    public int obtainNextSequenceNumber() {
        return 0;
    }
}
