package app.result;

import androidx.activity.result.ActivityResultCallback;

/** Receives an activity or permission result. */
public interface ResultCallback extends ActivityResultCallback {
    void onResult(Object result);

    @Override
    default void onActivityResult(Object result) {
        onResult(result);
    }
}
