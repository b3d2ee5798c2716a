package helper;

/** Reloads a screen's list after a dialog closed. */
public interface AdCloseListener {
    void onReload();
}
