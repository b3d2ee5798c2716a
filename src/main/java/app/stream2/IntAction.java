/*
 * Carries one int into a Target update or a listener callback, with kind choosing the branch in
 * each method independently. The event constructor fixes kind 6 and keeps only the discontinuity
 * reason, so such an action reaches the collector branch of invoke.
 */
package app.stream2;

import media.Listener;
import androidx.media3.common.Player;
import androidx.media3.common.Player.PositionInfo;
import stats.Collector;
import stats.EventInfo;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class IntAction implements Consumer, ListenerSet.Event {

    public final int kind;
    public final int value;

    public IntAction(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void accept(Object model) {
        // Kind 2 passes value to setIndex without beginUpdate; kinds 0, 1 and every other kind
        // only refresh the timeline and ignore value.
        switch (this.kind) {
            case 0: {
                Target target = (Target) model;
                target.beginUpdate();
                target.timeline.update();
                break;
            }
            case 1: {
                Target target = (Target) model;
                target.beginUpdate();
                target.timeline.update();
                break;
            }
            case 2:
                ((Target) model).setIndex(this.value);
                break;
            default: {
                Target target = (Target) model;
                target.beginUpdate();
                target.timeline.update();
                break;
            }
        }
    }

    @Override
    public void invoke(Object listener) {
        // Kind 4 reports value as an index and kind 5 as a count, while the accept branch for the
        // same kind takes the refresh path.
        switch (this.kind) {
            case 4:
                ((Listener) listener).onIndexChanged(this.value);
                break;
            case 5:
                ((Listener) listener).onCountChanged(this.value);
                break;
            // Kinds other than 4 and 5 treat the listener as a Collector. A seek
            // (Player.DISCONTINUITY_REASON_SEEK) also sets changed, which nothing here clears, and
            // state is always overwritten.
            default:
                Collector collector = (Collector) listener;
                collector.getClass();
                int value = this.value;
                if (value == Player.DISCONTINUITY_REASON_SEEK) {
                    collector.changed = true;
                }
                collector.state = value;
                break;
        }
    }

    /**
     * EventInfo and both PositionInfo arguments are not stored; only reason survives, as value.
     */
    public IntAction(EventInfo info, int reason, PositionInfo oldPosition, PositionInfo newPosition) {
        this.kind = 6;
        this.value = reason;
    }
}
