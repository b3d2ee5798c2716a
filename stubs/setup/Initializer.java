// Stand-in for an unidentified library initializer run from a Task (library internal; compile-only).
package setup;

public class Initializer {
    public void start(android.content.Context context, bootstrap.Snapshot snapshot, Options options, callback.Callback callback) {
    }
}
