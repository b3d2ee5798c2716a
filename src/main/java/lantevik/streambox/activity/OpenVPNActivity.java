/*
 * Collects an OpenVPN configuration and credentials and starts a tunnel through OpenVpnApi.
 * onCreate binds the config, username and password fields. It wires each of the three clear icons
 * and the connect button to a VpnClickListener, with indexes 0 to 3. filePickerLauncher is
 * registered while the activity is constructed and sends the picked-file result to an
 * ActionDispatcher. readUriToString and readStreamToString turn a content URI or a stream into
 * text. startVpn calls OpenVpnApi only when config, user and password are all non-empty.
 */
package lantevik.streambox.activity;

import app.player.ActionDispatcher;

import app.clicks.VpnClickListener;
import app.clicks.InsetsPaddingListener;

import androidx.core.view.ViewCompat;

import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.nemosofts.ActivityHost;
import androidx.nemosofts.material.Toasty;

import window.WindowHelper;

import de.blinkt.openvpn.OpenVpnApi;

import androidx.activity.result.ActivityResultLauncher;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import lantevik.streambox.R;

public class OpenVPNActivity extends ActivityHost {
    public static final int INITIAL_VALUE = 0;

    public EditText serverInput, usernameInput, passwordInput;
    public TextView connectButton;
    public String configContent = "";

    /**
     * Registered as a field initializer because ActivityResult launchers must be registered before
     * the activity reaches STARTED; registering later, such as inside a click handler, throws
     * IllegalStateException.
     */
    public final ActivityResultLauncher filePickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActionDispatcher(this, 19)
    );

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.al_main), new InsetsPaddingListener(3));
        WindowHelper.useLocaleLayoutDirection(this);

        serverInput = findViewById(R.id.et_config_url);
        usernameInput = findViewById(R.id.et_username);
        passwordInput = findViewById(R.id.et_password);

        findViewById(R.id.iv_clear_config).setOnClickListener(new VpnClickListener(this, 0));
        findViewById(R.id.iv_clear_username).setOnClickListener(new VpnClickListener(this, 1));
        findViewById(R.id.iv_clear_pass).setOnClickListener(new VpnClickListener(this, 2));

        connectButton = findViewById(R.id.tv_connect_vpn);
        connectButton.setOnClickListener(new VpnClickListener(this, 3));
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_ovpn;
    }

    /**
     * Reads the content behind uri line by line through the content resolver, using the platform
     * default charset, and ends every line with \n, including the last one. Example: a file
     * holding client and dev tun with no final newline returns client\ndev tun\n. The stream and
     * the reader are both closed by try-with-resources, and read failures propagate as
     * IOException.
     */
    public String readUriToString(Uri uri) throws IOException {
        StringBuilder stringBuilder = new StringBuilder();
        try (InputStream input = getContentResolver().openInputStream(uri);
             BufferedReader reader = new BufferedReader(new InputStreamReader(input))) {
            String line;
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line).append("\n");
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Uses the same line-by-line reading as readUriToString, but on a stream the caller supplies;
     * closing the reader also closes that stream, so it cannot be reused after this returns.
     */
    public static String readStreamToString(InputStream input) throws IOException {
        StringBuilder stringBuilder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(input))) {
            String line;
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line).append("\n");
            }
        }
        return stringBuilder.toString();
    }

    public void startVpn(String configData, String user, String password) {
        // TextUtils.isEmpty is true for null as well as for empty text, so any missing value shows
        // the configuration message and OpenVpnApi is never called.
        if (!TextUtils.isEmpty(configData) && !TextUtils.isEmpty(user) && !TextUtils.isEmpty(password)) {
            try {
                OpenVpnApi.startVpn(this, configData, null, user, password);
                // The toast shows the status read immediately after startVpn returns.
                Toasty.makeText(this, Boolean.TRUE, "VPN: " + OpenVpnApi.getStatus(), Toast.LENGTH_SHORT);
            } catch (Exception e) {
                Toasty.makeText(this, Boolean.TRUE, "Failed to start VPN", Toast.LENGTH_SHORT);
            }
        } else {
            Toasty.makeText(this, Boolean.TRUE, "Failed to fetch VPN configuration.", Toast.LENGTH_SHORT);
        }
    }
}
