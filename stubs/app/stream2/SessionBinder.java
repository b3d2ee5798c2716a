// Stand-in for media3 MediaSessionStub.sendSessionResult (library internal; compile-only).
package app.stream2;

public final class SessionBinder {
    public static void sendResult(ControllerRecord controller, int seq, ResultCode result) {
    }
}
