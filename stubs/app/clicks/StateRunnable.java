// Stand-in for Material SideSheetBehavior's settle-to-state runnable (library internal; compile-only).
package app.clicks;

public class StateRunnable implements Runnable {
    public StateRunnable(Object behavior, int state, int kind) {
    }

    @Override
    public void run() {
    }
}
