package app.clicks;

import android.content.Intent;
import android.view.View;

import app.player.QueuedActionRunnable;
import lantevik.streambox.activity.OpenVPNActivity;

/**
 * Buttons of the VPN screen: 0 to 2 clear the config URL, user name and password fields, 3 connect.
 * Connect uses a picked config file, else downloads the config from the URL in the background, else
 * opens the file picker.
 */
public class VpnClickListener implements View.OnClickListener {
    public final OpenVPNActivity activity;
    public final int kind;

    public VpnClickListener(OpenVPNActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                activity.serverInput.setText("");
                activity.configContent = "";
                break;
            case 1:
                activity.usernameInput.setText("");
                break;
            case 2:
                activity.passwordInput.setText("");
                break;
            default:
                String user = activity.usernameInput.getText().toString().trim();
                String password = activity.passwordInput.getText().toString().trim();
                String url = activity.serverInput.getText().toString().trim();
                if (!activity.configContent.isEmpty()) {
                    activity.startVpn(activity.configContent, user, password);
                } else if (!url.isEmpty()) {
                    new Thread(new QueuedActionRunnable(activity, url, user, password, 6)).start();
                } else {
                    activity.filePickerLauncher.launch(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
                            .addCategory(Intent.CATEGORY_OPENABLE));
                }
        }
    }
}
