package app.dialogs;

/** Confirmation of a dialog. */
public interface DialogCallback {
    void onConfirm();
}
