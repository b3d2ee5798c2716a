package app.speed;

import android.app.Activity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import library.version.TaskDispatcher;

/**
 * The network speed test: start() downloads the file at url on a worker thread and reports the
 * download rate (bit/s) to the dispatcher about four times a second and once at the end, then tells
 * the dispatcher it is complete (also after a failure). Mode 1 measures download only, so the
 * sample's upload rate repeats it.
 */
public class SpeedTest {
    public Activity activity;
    public int mode;
    public TaskDispatcher dispatcher;
    public String url;

    public void start() {
        new Thread(() -> {
            long start = System.nanoTime();
            long last = start;
            long bytes = 0;
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                InputStream input = connection.getInputStream();
                byte[] buffer = new byte[16384];
                int n;
                while ((n = input.read(buffer)) > 0 && !activity.isFinishing()) {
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
                dispatcher.onSpeedComplete();
            }
        }).start();
    }

    private void report(long bytes, long nanos) {
        double bitsPerSecond = bytes * 8 * 1e9 / Math.max(1, nanos);
        dispatcher.onSpeedUpdate(new SpeedSample(bitsPerSecond, bitsPerSecond));
    }
}
