/*
 * Builds the report dialog in code, as a vertical message field above a send button. The title
 * serves as both the dialog title and the field hint. The send button's click goes to a
 * ClickAction that receives this object, the field and the title, so that action can reach the
 * public helper, sharedPref and dialog fields.
 */
package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.adapter.ClickAction;
import app.helper.ApiClient;
import app.helper.ConfigHelper;

/**
 * The report dialog: a message field and a send button; sending posts "post_report" with the
 * title, the message and the account (ClickAction's default kind).
 */
public class TitleToast {
    public final Activity activity;
    public final ApiClient helper;
    public final ConfigHelper sharedPref;
    /**
     * Each call to show replaces this field with the newly shown dialog.
     */
    public AlertDialog dialog;

    public TitleToast(Activity activity) {
        this.activity = activity;
        this.helper = new ApiClient(activity);
        this.sharedPref = new ConfigHelper(activity, 16);
    }

    public void show(String title) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText message = new EditText(activity);
        message.setHint(title);
        Button send = new Button(activity);
        send.setText(android.R.string.ok);
        layout.addView(message);
        layout.addView(send);
        dialog = new AlertDialog.Builder(activity).setTitle(title).setView(layout).show();
        // The listener is attached after show, and it holds the same EditText that the user types
        // into.
        send.setOnClickListener(new ClickAction(this, message, title, 1));
    }
}
