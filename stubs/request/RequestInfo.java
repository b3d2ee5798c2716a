// Stand-in for an unidentified library's request info (library internal; compile-only).
package request;

public class RequestInfo {
    public PlayerHost getHost() {
        return null;
    }

    public int getId() {
        return 0;
    }
}
