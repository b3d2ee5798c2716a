/*
 * Maps click cases on the multiple-screen activity to two handlers. Cases 0 to 3 call
 * handleScreenClick, and every other case calls handleScreenButtonClick, each with a screen number
 * from 1 to 4.
 */
package app.clicks;

import android.view.View;

import lantevik.streambox.activity.MultipleScreenActivity;

public final class TabClickListener implements View.OnClickListener {

    public final int caseId;
    public final MultipleScreenActivity activity;

    public TabClickListener(MultipleScreenActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (caseId) {
            case 0: {
                // Screen numbers are one-based, so case 0 passes 1 and case 3 passes 4.
                activity.handleScreenClick(1);
                return;
            }
            case 1: {
                activity.handleScreenClick(2);
                return;
            }
            case 2: {
                activity.handleScreenClick(3);
                return;
            }
            case 3: {
                activity.handleScreenClick(4);
                return;
            }
            case 4: {
                // Cases 4 to 6 pass screens 1 to 3 to the button handler.
                activity.handleScreenButtonClick(1);
                return;
            }
            case 5: {
                activity.handleScreenButtonClick(2);
                return;
            }
            case 6: {
                activity.handleScreenButtonClick(3);
                return;
            }
            // Case 7 and any higher case number come here and pass screen 4.
            default: {
                activity.handleScreenButtonClick(4);
            }
        }
    }
}
