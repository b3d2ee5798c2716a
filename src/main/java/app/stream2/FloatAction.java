/*
 * Applies a float to a Target and reports it to listeners as a level change.
 */
package app.stream2;

import media.Listener;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class FloatAction implements Consumer, ListenerSet.Event {

    public final int kind;
    public final float value;

    public FloatAction(float value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void accept(Object model) {
        switch (this.kind) {
            // Kind 0 sets the volume directly with no beginUpdate; other kinds open an update and
            // set the timeline level.
            case 0:
                ((Target) model).setVolume(this.value);
                break;
            default:
                Target target = (Target) model;
                target.beginUpdate();
                target.timeline.setLevel(this.value);
                break;
        }
    }

    /**
     * Every kind reports onLevelChanged, including kind 0.
     */
    @Override
    public void invoke(Object listener) {
        ((Listener) listener).onLevelChanged(this.value);
    }
}
