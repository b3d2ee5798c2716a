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
        OpenVPNActivity a = activity;
        switch (kind) {
            case 0:
                a.serverInput.setText("");
                a.configContent = "";
                break;
            case 1:
                a.usernameInput.setText("");
                break;
            case 2:
                a.passwordInput.setText("");
                break;
            default:
                String user = a.usernameInput.getText().toString().trim();
                String password = a.passwordInput.getText().toString().trim();
                String url = a.serverInput.getText().toString().trim();
                if (!a.configContent.isEmpty()) {
                    a.startVpn(a.configContent, user, password);
                } else if (!url.isEmpty()) {
                    new Thread(new QueuedActionRunnable(a, url, user, password, 6)).start();
                } else {
                    a.filePickerLauncher.launch(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
                            .addCategory(Intent.CATEGORY_OPENABLE));
                }
        }
    }
}
