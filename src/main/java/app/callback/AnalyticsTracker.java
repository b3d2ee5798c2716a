package app.callback;

import android.widget.Toast;

import app.dialog.TitleToast;

/** Callback of the report request (kind 13): shows the panel's message and closes the dialog on success. */
public class AnalyticsTracker {
    public final TitleToast titleToast;
    public final int kind;

    public AnalyticsTracker(TitleToast titleToast, int kind) {
        this.titleToast = titleToast;
        this.kind = kind;
    }

    public void onEnd(String status, String message) {
        if (titleToast.activity.isFinishing()) {
            return;
        }
        Toast.makeText(titleToast.activity, message.isEmpty() ? "Error" : message, Toast.LENGTH_SHORT).show();
        if (status.equals("1") && titleToast.dialog != null) {
            titleToast.dialog.dismiss();
        }
    }
}
