/*
 * Each instance owns a single-thread executor that execute uses and that is shut down after
 * onPostExecute, so a second execute after completion is rejected by the executor.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs doInBackground on a worker thread between onPreExecute and onPostExecute on the main thread.
 */
public abstract class BackgroundTask {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void onPreExecute() {
    }

    public abstract String doInBackground();

    public void onPostExecute(Object result) {
    }

    public void execute() {
        Handler handler = new Handler(Looper.getMainLooper());
        // onPreExecute runs at once on the calling thread, before the worker starts.
        onPreExecute();
        executor.execute(() -> {
            String result = doInBackground();
            handler.post(() -> {
                onPostExecute(result);
                shutDown();
            });
        });
    }

    public void shutDown() {
        executor.shutdown();
    }
}
