// Stand-in for an unidentified library's request state (library internal; compile-only).
package request;

public class MediaState {
    public String requestId;
    public PlayerCore core;
}
