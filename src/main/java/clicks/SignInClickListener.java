/*
 * Routes the sign-in buttons by kind. For submit, it assembles the server URL and credentials
 * before starting a LoginTask whose result goes to a MultiPurposeListener. Any kind above 2 opens
 * the trial screen.
 */
package clicks;

import android.content.Intent;
import android.view.View;

import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.NetworkUtils;

import app.bridge.MultiPurposeListener;
import app.dialog.DialogHolder;
import app.item.DnsItem;
import app.util.AppConstants;
import lantevik.streambox.activity.AddPlaylistActivity;
import lantevik.streambox.activity.SignInActivity;
import lantevik.streambox.activity.TrialAccountActivity;
import task.LoginTask;

/**
 * Buttons of the sign-in screen: 0 submit, 1 back, 2 M3U login, 3 trial account. Submit logs in
 * at the typed URL and port, or at the chosen DNS entry once the form is hidden.
 */
public class SignInClickListener implements View.OnClickListener {
    public final SignInActivity activity;
    public final int kind;

    public SignInClickListener(SignInActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                submit();
                break;
            case 1:
                DialogHolder.handleBack(activity);
                break;
            case 2:
                activity.startActivity(new Intent(activity, AddPlaylistActivity.class));
                break;
            default:
                activity.startActivity(new Intent(activity, TrialAccountActivity.class));
        }
    }

    private void submit() {
        String user = activity.usernameInput.getText().toString().trim();
        String password = activity.passwordInput.getText().toString().trim();
        String url = activity.urlInput.getText().toString().trim();
        // Spaces are removed from anywhere in the port, not just the ends, so "80 80" becomes
        // "8080".
        String port = activity.portInput.getText().toString().replace(" ", "");
        // A hidden form alone is not enough: with no DNS entries, the typed URL is still used.
        boolean dnsChosen = activity.formLayout.getVisibility() == View.GONE && !activity.dnsAdapter.items.isEmpty();
        if (dnsChosen) {
            // selectedPosition must be a valid index into the DNS list.
            url = ((DnsItem) activity.dnsAdapter.items.get(activity.dnsAdapter.selectedPosition)).url;
        }
        if (user.isEmpty() || password.isEmpty() || url.isEmpty()) {
            Toasty.makeText(activity, "Enter user name, password and URL", 0);
            return;
        }
        if (!NetworkUtils.isConnected(activity)) {
            Toasty.makeText(activity, activity.getString(2131886269), 0);
            return;
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        if (!dnsChosen && !port.isEmpty()) {
            url = url.replaceAll("/+$", "") + ":" + port;
        }
        new LoginTask(new MultiPurposeListener(activity, 25), url, AppConstants.buildCredentials(user, password)).execute();
    }
}
