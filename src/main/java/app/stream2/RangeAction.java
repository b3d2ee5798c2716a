/*
 * Moves the timeline items in [start, end) to index value within one Target update;
 * DimensionAction makes the same call with a one-item range.
 */
package app.stream2;

import androidx.media3.common.util.Consumer;

public final class RangeAction implements Consumer {

    public final int start;
    public final int end;

    public final int value;

    public RangeAction(int start, int end, int value) {
        this.start = start;
        this.end = end;
        this.value = value;
    }

    @Override
    public final void accept(Object model) {
        Target target = (Target) model;
        target.beginUpdate();
        target.timeline.moveItems(this.start, this.end, this.value);
    }
}
