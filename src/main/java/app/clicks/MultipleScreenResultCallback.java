/*
 * Receives the stream-picker result for one of four screens, chosen by the case number. An OK
 * result that carries data looks up the stream by its "stream_id" extra, stores it in that
 * screen's field and starts playing it.
 */
package app.clicks;

import android.app.Activity;
import android.content.Intent;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import lantevik.streambox.activity.MultipleScreenActivity;

public final class MultipleScreenResultCallback implements ActivityResultCallback {

    public final int caseId;
    public final MultipleScreenActivity activity;

    public MultipleScreenResultCallback(MultipleScreenActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object result) {
        // Every case casts the result to ActivityResult, so each launcher using this callback must deliver
        // that type.
        ActivityResult activityResult = (ActivityResult) result;
        switch (caseId) {
            case 0: {
                // A cancelled result, or one without data, leaves the screen's current stream and
                // playback unchanged.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    Intent data = activityResult.getData();
                    if (data != null) {
                        // The assignment inside the argument stores the stream in streamOne before
                        // playStreamOne runs, and the same value is passed in. Whatever
                        // getStreamById returns is stored and played.
                        activity.playStreamOne(activity.streamOne = activity.getStreamById(data.getStringExtra("stream_id")));
                    }
                }
                return;
            }
            case 1: {
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    Intent data = activityResult.getData();
                    if (data != null) {
                        activity.playStreamTwo(activity.streamTwo = activity.getStreamById(data.getStringExtra("stream_id")));
                    }
                }
                return;
            }
            case 2: {
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    Intent data = activityResult.getData();
                    if (data != null) {
                        activity.playStreamThree(activity.streamThree = activity.getStreamById(data.getStringExtra("stream_id")));
                    }
                }
                return;
            }
            // Handles the fourth screen and any case number above 2.
            default: {
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    Intent data = activityResult.getData();
                    if (data != null) {
                        activity.playStreamFour(activity.streamFour = activity.getStreamById(data.getStringExtra("stream_id")));
                    }
                }
            }
        }
    }
}
