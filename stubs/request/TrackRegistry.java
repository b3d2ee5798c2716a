// Stand-in for an unidentified library's host registry (library internal; compile-only).
package request;

public class TrackRegistry {
    public java.util.Map<Integer, PlayerHost> hosts = new java.util.HashMap<>();
}
