// Stand-in for media3 SessionResult (library internal; compile-only).
package app.stream2;

public class ResultCode {
    public final int resultCode;

    public ResultCode(int resultCode) {
        this.resultCode = resultCode;
    }
}
