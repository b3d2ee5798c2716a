package app.adapter;

import app.dialog.DeleteCallback;

/** Removes the saved entry at a position of a MultiViewAdapter once the dialog is confirmed. */
public final class PositionDialogListener implements DeleteCallback {
    public final MultiViewAdapter adapter;
    public final int position;
    public final int kind;

    public PositionDialogListener(MultiViewAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void deleteItem() {
        new DeferredAction(adapter, position, kind).deleteItem();
    }
}
