/*
 * Checked stream exception whose constructors either pass message and cause straight to
 * IOException or build a fixed out-of-space message around an IndexOutOfBoundsException cause.
 */
package app.stream;

import java.io.IOException;

public class StreamException extends IOException {
    /**
     * The code is appended after the message, e.g. "read failed" with 404 gives "read failed,
     * status code: 404".
     */
    public StreamException(int statusCode, IOException cause, String message) {
        super(message + ", status code: " + statusCode, cause);
    }

    public StreamException(IndexOutOfBoundsException e) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.", e);
    }

    public StreamException(String message, IndexOutOfBoundsException e) {
        // concat throws NullPointerException for a null message, unlike the + joining above.
        super("CodedOutputStream was writing to a flat byte array and ran out of space.: ".concat(message), e);
    }

    public StreamException() {
        super();
    }

    public StreamException(String message) {
        super(message);
    }

    public StreamException(String message, Throwable cause) {
        super(message, cause);
    }

    public StreamException(Throwable cause) {
        super(cause);
    }
}
