// Stand-in for media3 SessionResult (library internal; compile-only).
package session;

public class CommandResult {
    public final int resultCode;

    public CommandResult(int resultCode) {
        this.resultCode = resultCode;
    }
}
