package app.callback;

/** Called when a dialog or task is done. */
public interface DismissListener {
    void onComplete();
}
