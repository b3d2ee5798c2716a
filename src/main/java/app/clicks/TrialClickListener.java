/*
 * One listener class serves both trial-screen buttons; the kind fixed at construction decides, on
 * every tap, whether the screen closes or rebuilds itself.
 */
package app.clicks;

import android.view.View;

import lantevik.streambox.activity.TrialAccountActivity;

/** Buttons of the trial screen: 0 back, 1 retry (the request runs again). */
public class TrialClickListener implements View.OnClickListener {
    public final TrialAccountActivity activity;
    public final int kind;

    public TrialClickListener(TrialAccountActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Any kind other than 0, not only 1, reaches recreate(), which rebuilds the activity in
        // place.
        if (kind == 0) {
            activity.finish();
        } else {
            activity.recreate();
        }
    }
}
