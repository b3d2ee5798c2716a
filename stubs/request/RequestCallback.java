// Stand-in for an unidentified library's request callback (library internal; compile-only).
package request;

public class RequestCallback {
    public holder.SessionHolder session;
}
