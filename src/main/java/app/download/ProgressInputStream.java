package app.download;

import app.clicks.DownloadProgressListener;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The download's body stream with progress: every byte read is added to the listener's bytesRead,
 * and totalBytes holds the body's length (-1 when the server sent none).
 */
public class ProgressInputStream extends FilterInputStream {
    private final DownloadProgressListener listener;

    public ProgressInputStream(InputStream in, DownloadProgressListener listener, long contentLength) {
        super(in);
        this.listener = listener;
        listener.totalBytes = contentLength;
    }

    @Override
    public int read() throws IOException {
        int b = super.read();
        if (b >= 0) {
            listener.bytesRead++;
            listener.update();
        }
        return b;
    }

    @Override
    public int read(byte[] buffer, int offset, int count) throws IOException {
        int n = super.read(buffer, offset, count);
        if (n > 0) {
            listener.bytesRead += n;
            listener.update();
        }
        return n;
    }
}
