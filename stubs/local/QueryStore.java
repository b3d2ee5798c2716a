// Stand-in for Cloud Firestore's LocalStore (library internal; compile-only).
package local;

public class QueryStore {
    public ids.IdGenerator idGenerator;
    public Sequencer sequencer;
    public QueryCache cache;

    public interface Sequencer {
        Sequence current();
    }

    public interface Sequence {
        long value();
    }
}
