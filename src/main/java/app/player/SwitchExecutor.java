package app.player;

import android.os.Handler;

import java.util.concurrent.Executor;

import app.stream2.SessionCore;
import app.threads.PostQueue;
import androidx.media3.common.util.Util;

/**
 * Kind 1 goes through Util.postOrRun on the session's handler, and kind 0 always posts to a
 * Handler. Any other kind posts to a PostQueue.
 */
public final class SwitchExecutor implements Executor {

    public final int kind;
    public final Object target;

    public SwitchExecutor(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void execute(Runnable command) {
        switch (kind) {
            case 1:
                Util.postOrRun(((SessionCore) this.target).handler, command);
                return;
            case 0:
                ((Handler)this.target).post(command);
                return;
            default:
                ((PostQueue)this.target).post(command);
        }
    }
}
