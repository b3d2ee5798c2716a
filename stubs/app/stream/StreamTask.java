// Stand-in for an unidentified library object (library internal; compile-only).
package app.stream;

public class StreamTask {
    public StreamTask(int kind) {
    }
}
