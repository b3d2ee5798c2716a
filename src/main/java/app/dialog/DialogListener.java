package app.dialog;

/** Listener of the screen-layout chooser. */
public interface DialogListener {
    void onScreenChanged(int screen);
}
