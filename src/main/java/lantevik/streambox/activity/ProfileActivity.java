/*
 * Shows account details from stored preferences: username, email, active over maximum connections,
 * expiry date, message and account status. onCreate reads every value once from ConfigHelper and
 * its preferences object. The screen therefore does not change while it stays open. Back finishes
 * the screen and Home leaves through AppUtils.goHome.
 */
package lantevik.streambox.activity;

import app.clicks.ActivityFinishClickListener;
import app.clicks.InsetsPaddingListener;

import app.helper.ConfigHelper;

import androidx.core.view.ViewCompat;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.nemosofts.ActivityHost;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.nemosofts.utils.FormatUtils;

import window.WindowHelper;

import app.utils.AppUtils;

import lantevik.streambox.R;

public class ProfileActivity extends ActivityHost {

    public TextView usernameText, emailText, statusText, activeBadge, messageText, connectionsText, expiryText;
    public ConfigHelper prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.al_main), new InsetsPaddingListener(5));

        WindowHelper.useLocaleLayoutDirection(this);
        WindowHelper.hideStatusBar(this);
        WindowHelper.hideNavigationBar(this);

        // Created before the text views are filled, because they all read from it.
        prefs = new ConfigHelper(this, 16);

        findViewById(R.id.al_main).setBackgroundResource(AppUtils.getBackgroundRes(this));

        findViewById(R.id.btn_back).setOnClickListener(new ActivityFinishClickListener(this, 11));

        // On a TV box the on-screen back button is hidden, and the remote's Back key is handled in
        // onKeyDown.
        if (DeviceUtils.isTvBox(this)) {
            findViewById(R.id.btn_back).setVisibility(View.GONE);
        }

        usernameText = findViewById(R.id.tv_username);
        connectionsText = findViewById(R.id.tv_active_connections);
        expiryText = findViewById(R.id.tv_expire_access);
        emailText = findViewById(R.id.tv_email);
        messageText = findViewById(R.id.tv_message);
        activeBadge = findViewById(R.id.ac_active);
        statusText = findViewById(R.id.tv_account_status);

        usernameText.setText(prefs.getUserName());
        // Shown as active / max; a missing key leaves its side blank. Example: if only
        // max_connections is stored as 2, the text reads " / 2".
        connectionsText.setText(prefs.preferences.getString("active_cons", "") + " / " + prefs.preferences.getString("max_connections", ""));
        // exp_date defaults to "0" when absent and is passed to FormatUtils.convertIntToDate with
        // the MMMM dd, yyyy pattern.
        expiryText.setText(FormatUtils.convertIntToDate(prefs.preferences.getString("exp_date", "0"), "MMMM dd, yyyy"));
        emailText.setText(prefs.getEmail());
        messageText.setText(prefs.preferences.getString("message", ""));

        // Only the exact, case-sensitive string Active shows the badge. Any other status hides it
        // and prints the raw status text instead, and an absent status reads as empty, which
        // leaves that text blank.
        if (prefs.preferences.getString("status", "").equals("Active")) {
            activeBadge.setVisibility(View.VISIBLE);
            statusText.setVisibility(View.GONE);
        } else {
            activeBadge.setVisibility(View.GONE);
            statusText.setVisibility(View.VISIBLE);
            statusText.setText(prefs.preferences.getString("status", ""));
        }
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_profile;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes this screen directly, and Home leaves through AppUtils.goHome; both
        // consume the event.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_HOME) {
                AppUtils.goHome(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
