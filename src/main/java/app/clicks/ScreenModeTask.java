package app.clicks;

import library.version.TaskDispatcher;

/** Runs 500 ms after the screen layout was saved: the settings screen shows it. */
public class ScreenModeTask implements Runnable {
    public final TaskDispatcher dispatcher;
    public final int kind;

    public ScreenModeTask(TaskDispatcher dispatcher, int kind) {
        this.dispatcher = dispatcher;
        this.kind = kind;
    }

    @Override
    public void run() {
        dispatcher.onSetupComplete();
    }
}
