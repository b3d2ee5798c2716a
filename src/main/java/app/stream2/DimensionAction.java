/*
 * Moves one timeline item from index from to index to and announces the move to listeners.
 */
package app.stream2;

import engine.PlayerCore;
import media.Listener;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class DimensionAction implements Consumer, ListenerSet.Event {

    public final int kind;
    public final int from;

    public final int to;

    public DimensionAction(int from, int to, int kind) {
        this.kind = kind;
        this.from = from;
        this.to = to;
    }

    @Override
    public void accept(Object model) {
        // Kind 0 only refreshes the timeline, ignoring both indexes.
        switch (this.kind) {
            case 0: {
                Target target = (Target) model;
                target.beginUpdate();
                target.timeline.update();
                break;
            }
            default: {
                Target target = (Target) model;
                int from = this.from;
                int to = this.to;
                target.beginUpdate();
                PlayerCore core = target.timeline;
                core.getClass();
                // Equal indexes skip the move. Otherwise a one-item range is moved: from 2 to 5
                // calls moveItems(2, 3, 5).
                if (from != to) {
                    core.moveItems(from, from + 1, to);
                }
                break;
            }
        }
    }

    /**
     * Reports the move for every kind, including kind 0, whose accept moves nothing.
     */
    @Override
    public void invoke(Object listener) {
        ((Listener) listener).onItemMoved(this.from, this.to);
    }
}
