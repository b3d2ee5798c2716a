// Stand-in for the maker's async task base of the androidx.nemosofts library (not served):
// onPreExecute runs on the caller's (main) thread, onPostExecute on the main looper, doInBackground on a worker thread.
package androidx.nemosofts;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class TaskExecutor<Params, Progress, Result> {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void onPreExecute() {
    }

    public abstract Result doInBackground(Params params);

    public void onPostExecute(Result result) {
    }

    public void execute() {
        execute(null);
    }

    public void execute(Params params) {
        onPreExecute();
        executor.execute(() -> {
            Result result = doInBackground(params);
            handler.post(() -> onPostExecute(result));
        });
        executor.shutdown();
    }
}
