package app.dialog;

import android.view.View;

/** Closes the gallery's image popup: 20 its close button, 21 a tap outside the image. */
public class DialogAction implements View.OnClickListener {
    public final int kind;

    public DialogAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        DialogHolder.refresh();
    }
}
