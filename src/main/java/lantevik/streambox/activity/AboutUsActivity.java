/*
 * Shows a landscape about screen whose author, email, website, contact and description lines come
 * from stored settings, with "N/A" in place of any empty or missing value, plus a fixed version
 * label. onCreate does all the work in one pass: window and insets setup, the close button (hidden
 * on TV boxes), the six text views, and a back-press callback. onKeyDown handles the hardware back
 * and home keys directly.
 */
package lantevik.streambox.activity;

import app.clicks.ActivityFinishClickListener;
import app.clicks.ListenerRegistry;

import app.stream2.WindowInsetsHandler;

import app.helper.ConfigHelper;

import androidx.core.view.ViewCompat;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.nemosofts.ActivityHost;
import androidx.nemosofts.utils.DeviceUtils;

import window.WindowHelper;

import app.utils.AppUtils;

import lantevik.streambox.R;

public class AboutUsActivity extends ActivityHost {
    public static final int DEFAULT_FLAG = 0;

    public ConfigHelper preferences;
    public TextView authorView;
    public TextView emailView;
    public TextView websiteView;
    public TextView contactView;
    public TextView descriptionView;
    public TextView versionView;

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.nsd_main), new WindowInsetsHandler(7));

        WindowHelper.hideStatusBar(this);
        WindowHelper.hideNavigationBar(this);
        WindowHelper.useLocaleLayoutDirection(this);

        findViewById(R.id.nsd_main).setBackgroundResource(AppUtils.getBackgroundRes(this));

        findViewById(R.id.nsd_close).setOnClickListener(new ActivityFinishClickListener(this, 0));

        // On TV boxes the close button is removed, so leaving this screen relies on the back key
        // handled below.
        if (DeviceUtils.isTvBox(this)){
            findViewById(R.id.nsd_close).setVisibility(View.GONE);
        }

        preferences = new ConfigHelper(this, 16);

        authorView = findViewById(R.id.nsd_author);
        emailView = findViewById(R.id.nsd_email);
        websiteView = findViewById(R.id.nsd_website);
        contactView = findViewById(R.id.nsd_contact);
        descriptionView = findViewById(R.id.nsd_desc);
        versionView = findViewById(R.id.nsd_version);

        // Each key is read with an empty default, so TextUtils.isEmpty catches both an absent and
        // a blank stored value; for example a stored "" shows "N/A", while a stored single space
        // is not empty and is shown as is.
        String author = preferences.preferences.getString("app_author", "");
        authorView.setText(TextUtils.isEmpty(author) ? "N/A" : author);
        String email = preferences.preferences.getString("app_email", "");
        emailView.setText(TextUtils.isEmpty(email) ? "N/A" : email);
        String website = preferences.preferences.getString("app_website", "");
        websiteView.setText(TextUtils.isEmpty(website) ? "N/A" : website);
        String contact = preferences.preferences.getString("app_contact", "");
        contactView.setText(TextUtils.isEmpty(contact) ? "N/A" : contact);
        String description = preferences.preferences.getString("app_description", "");
        descriptionView.setText(TextUtils.isEmpty(description) ? "N/A" : description);

        versionView.setText("5.8.28");

        // Back presses delivered through the dispatcher go to this callback, separately from the
        // key events seen in onKeyDown.
        getOnBackPressedDispatcher().addCallback(this,new ListenerRegistry(this, 0));
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only ACTION_DOWN events are acted on; back finishes the activity and home calls
        // AppUtils.goHome, each returning true so the base class never sees the key, while any
        // other key or action falls through to super.
        if ( event.getAction() == KeyEvent.ACTION_DOWN ) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_HOME) {
                AppUtils.goHome(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final int getLayoutResourceId() {
        return R.layout.activity_about;
    }
}
