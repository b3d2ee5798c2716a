/*
 * Gives each of four player screens a long-click handler. The case number picks the screen, and
 * the call passes that screen's view, player, button, frame and two ids to handleScreenLongClick.
 */
package app.clicks;

import android.view.View;

import lantevik.streambox.R;
import lantevik.streambox.activity.MultipleScreenActivity;

public final class MultipleScreenLongClickListener implements View.OnLongClickListener {

    public final int caseId;
    public final MultipleScreenActivity activity;

    public MultipleScreenLongClickListener(MultipleScreenActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        switch (caseId) {
            case 0: {
                // Each case passes one screen's view, player, button and frame with two ids. The
                // ids differ per screen and must stay paired with the same screen.
                activity.handleScreenLongClick(activity.screenOneView, activity.screenOnePlayer, activity.screenOneButton, R.id.button_next3, 2131362599, activity.screenOneFrame);
                // Returning true consumes the long click, so the view's normal click does not also
                // fire.
                return true;
            }
            case 1: {
                activity.handleScreenLongClick(activity.screenTwoView, activity.screenTwoPlayer, activity.screenTwoButton, R.id.button_reload3, 2131362603, activity.screenTwoFrame);
                return true;
            }
            case 2: {
                activity.handleScreenLongClick(activity.screenThreeView, activity.screenThreePlayer, activity.screenThreeButton, R.id.button_prev3, 2131362600, activity.screenThreeFrame);
                return true;
            }
            // The default branch serves the fourth screen and also any case number above 2.
            default: {
                activity.handleScreenLongClick(activity.screenFourView, activity.screenFourPlayer, activity.screenFourButton, R.id.button_play3, 2131362598, activity.screenFourFrame);
                return true;
            }
        }
    }
}
