package app.clicks;

import android.widget.Toast;

import androidx.nemosofts.material.Toasty;

import lantevik.streambox.activity.OpenVPNActivity;

/** After a config file was picked on the VPN screen: 0 connect with it, 1 report that it could not be read. */
public class ActivityRunnable implements Runnable {
    public final OpenVPNActivity activity;
    public final int kind;

    public ActivityRunnable(OpenVPNActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            activity.startVpn(activity.configContent, activity.usernameInput.getText().toString().trim(),
                    activity.passwordInput.getText().toString().trim());
        } else {
            Toasty.makeText(activity, Boolean.TRUE, "Failed to read the VPN configuration.", Toast.LENGTH_SHORT);
        }
    }
}
