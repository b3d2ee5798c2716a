package F2;

import android.app.Activity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.speed.SpeedSample;
import library.version.TaskDispatcher;

/**
 * The network speed test: j() downloads the file at c on a worker thread and reports the download
 * rate (bit/s) to d about four times a second and once at the end, then tells d it is complete
 * (also after a failure). Mode b 1 measures download only, so the sample's upload rate repeats it.
 */
public class g_2 {
    public Activity f;
    public int b;
    public TaskDispatcher d;
    public String c;

    public void j() {
        new Thread(() -> {
            long start = System.nanoTime();
            long last = start;
            long bytes = 0;
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(c).openConnection();
                InputStream input = connection.getInputStream();
                byte[] buffer = new byte[16384];
                int n;
                while ((n = input.read(buffer)) > 0 && !f.isFinishing()) {
                    bytes += n;
                    long now = System.nanoTime();
                    if (now - last > 250_000_000L) {
                        last = now;
                        report(bytes, now - start);
                    }
                }
                report(bytes, System.nanoTime() - start);
            } catch (Exception e) {
                report(bytes, Math.max(1, System.nanoTime() - start));
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
                d.onSpeedComplete();
            }
        }).start();
    }

    private void report(long bytes, long nanos) {
        double bitsPerSecond = bytes * 8 * 1e9 / Math.max(1, nanos);
        d.onSpeedUpdate(new SpeedSample(bitsPerSecond, bitsPerSecond));
    }
}
