package app.clicks;

import android.app.Activity;
import android.content.Intent;

import lantevik.streambox.activity.MultipleScreenActivity;

/**
 * Each caseId is bound to one of the four screens. A result replaces only that screen's stream.
 */
public final class MultipleScreenResultCallback implements f.b_2 {

    public final int caseId;
    public final MultipleScreenActivity activity;

    public MultipleScreenResultCallback(MultipleScreenActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public void d(Object result) {
        // Every case casts the result to f.a_2, so each launcher using this callback must deliver
        // that type.
        f.a_2 activityResult = (f.a_2) result;
        switch (caseId) {
            case 0: {
                f.a_2 resultOne = activityResult;
                // A cancelled result, or one without data, leaves the screen's current stream
                // untouched.
                if (resultOne.s == Activity.RESULT_OK) {
                    Intent data = resultOne.t;
                    if (data != null) {
                        // The stream is stored in streamOne before being played, so the field and
                        // the playing stream match. A missing stream_id extra passes null to
                        // getStreamById.
                        activity.playStreamOne(activity.streamOne = activity.getStreamById(data.getStringExtra("stream_id")));
                    }
                }
                return;
            }
            case 1: {
                f.a_2 resultTwo = activityResult;
                if (resultTwo.s == Activity.RESULT_OK) {
                    Intent data = resultTwo.t;
                    if (data != null) {
                        activity.playStreamTwo(activity.streamTwo = activity.getStreamById(data.getStringExtra("stream_id")));
                    }
                }
                return;
            }
            case 2: {
                f.a_2 resultThree = activityResult;
                if (resultThree.s == Activity.RESULT_OK) {
                    Intent data = resultThree.t;
                    if (data != null) {
                        activity.playStreamThree(activity.streamThree = activity.getStreamById(data.getStringExtra("stream_id")));
                    }
                }
                return;
            }
            default: {
                f.a_2 resultFour = activityResult;
                if (resultFour.s == Activity.RESULT_OK) {
                    Intent data = resultFour.t;
                    if (data != null) {
                        activity.playStreamFour(activity.streamFour = activity.getStreamById(data.getStringExtra("stream_id")));
                    }
                }
            }
        }
    }
}
