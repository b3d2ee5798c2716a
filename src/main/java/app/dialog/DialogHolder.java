package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.widget.EditText;
import android.widget.Toast;

import app.helper.ConfigHelper;
import helper.AdLoadListener;
import lantevik.streambox.R;
import lantevik.streambox.activity.SelectPlayerActivity;

/** The app's dialogs: exit, delete confirmation and the parental PIN. */
public class DialogHolder {

    /** The popup currently shown (the gallery image, the filter options ...). */
    public static Dialog dialog;

    public static void showExitDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.exit)
                .setMessage(R.string.scr_exit_message)
                .setPositiveButton(R.string.exit_yes, (d, which) -> activity.finishAffinity())
                .setNegativeButton(R.string.exit_no, (d, which) -> d.dismiss())
                .show();
    }

    /** Back on a sign-in or add screen: return to the login-method menu. */
    public static void handleBack(Activity activity) {
        Intent intent = new Intent(activity, SelectPlayerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    /** Closes the popup after its choice was applied. */
    public static void refresh() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    /** Asks before an entry is removed. */
    public static void show(Context context, DeleteCallback callback) {
        new AlertDialog.Builder(context)
                .setMessage(R.string.dialog_delete)
                .setPositiveButton(R.string.exit_yes, (d, which) -> callback.deleteItem())
                .setNegativeButton(R.string.exit_no, (d, which) -> d.dismiss())
                .show();
    }

    /** Asks for the parental PIN (preference "parental_pin", "0000" until changed) before adult content. */
    public static void showRestrictedDialog(Activity activity, int position, AdLoadListener listener) {
        EditText input = new EditText(activity);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        String pin = new ConfigHelper(activity, 16).preferences.getString("parental_pin", "0000");
        new AlertDialog.Builder(activity)
                .setTitle(R.string.parental_control)
                .setView(input)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    if (pin.equals(input.getText().toString())) {
                        listener.onRefresh();
                    } else {
                        Toast.makeText(activity, R.string.err_wrong_pin, Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(android.R.string.cancel, (d, which) -> d.dismiss())
                .show();
    }
}
