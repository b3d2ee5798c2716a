/*
 * Carries one boolean into a Target update or a Listener notification, with kind choosing the
 * branch in each method independently.
 */
package app.stream2;

import media.Listener;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class BooleanAction implements Consumer, ListenerSet.Event {

    public final int kind;
    public final boolean flag;

    public BooleanAction(boolean flag, int kind) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void accept(Object model) {
        // Kind 0 sets the timeline mode and kind 1 refreshes the timeline, ignoring flag; every
        // other kind hands flag to applyFlag without beginUpdate.
        switch (this.kind) {
            case 0: {
                Target target = (Target) model;
                target.beginUpdate();
                target.timeline.setMode(this.flag);
                break;
            }
            case 1: {
                Target target = (Target) model;
                target.beginUpdate();
                target.timeline.update();
                break;
            }
            default:
                ((Target) model).applyFlag(this.flag);
                break;
        }
    }

    @Override
    public void invoke(Object listener) {
        // Only kind 3 reports onFlagChanged; any other kind, including 0 and 1, reports
        // onModeChanged.
        switch (this.kind) {
            case 3:
                ((Listener) listener).onFlagChanged(this.flag);
                break;
            default:
                ((Listener) listener).onModeChanged(this.flag);
                break;
        }
    }
}
