// Stand-in for an unidentified library's context (library internal; compile-only).
package request;

public class PlayerContext {
    public TrackRegistry registry;
}
