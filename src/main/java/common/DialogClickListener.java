package common;

import android.content.DialogInterface;

import lantevik.streambox.activity.LauncherActivity;

/** Buttons of the launcher's message dialog: 0 (yes / ok) closes the app, 1 (no) only the dialog. */
public class DialogClickListener implements DialogInterface.OnClickListener {
    public final LauncherActivity activity;
    public final int kind;

    public DialogClickListener(LauncherActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (kind == 0) {
            activity.finishAffinity();
        }
    }
}
