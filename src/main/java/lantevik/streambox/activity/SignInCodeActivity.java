/*
 * Sets up the landscape sign-in-by-code screen: one code field, a submit row and an M3U login
 * button. onCreate creates the progress dialog, ApiClient, ConfigHelper and DeviceAdapter and
 * keeps them, with the code field, in public fields; the submit (index 0) and M3U (index 1)
 * listeners are built with this activity. This class adds no onKeyDown override, so back handling
 * here is the OnBackPressedDispatcher callback, ListenerRegistry index 11.
 */
package lantevik.streambox.activity;

import clicks.SignInCodeClickListener;
import app.clicks.ListenerRegistry;

import app.helper.ConfigHelper;

import app.database.DeviceAdapter;
import app.helper.ApiClient;

import androidx.core.view.ViewCompat;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.activity.EdgeToEdge;
import androidx.nemosofts.ActivityHost;
import androidx.nemosofts.material.ProgressDialog;
import androidx.nemosofts.utils.DeviceUtils;

import window.WindowHelper;

import app.ui.DialogStyler;

import app.clicks.InsetsPaddingListener;

import lantevik.streambox.R;

import app.utils.AppUtils;

public class SignInCodeActivity extends ActivityHost {

    @Override
    public final int getLayoutResourceId() {
        return R.layout.activity_signin_code;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main_lay), new InsetsPaddingListener(20));

        WindowHelper.useLocaleLayoutDirection(this);
        WindowHelper.hideStatusBar(this);
        WindowHelper.hideNavigationBar(this);
        WindowHelper.hideKeyboard(this);

        findViewById(R.id.main_lay).setBackgroundResource(AppUtils.getBackgroundRes(this));

        progressDialog = new ProgressDialog(SignInCodeActivity.this);
        codeClient = new ApiClient(this);
        settings = new ConfigHelper(this, 16);
        dataStore = new DeviceAdapter(this);

        codeInput = findViewById(R.id.edit_code);

        findViewById(R.id.lay_submit).setOnClickListener(new SignInCodeClickListener(this, 0));
        findViewById(R.id.button_m3u_login).setOnClickListener(new SignInCodeClickListener(this, 1));

        // Same is_oven rule as the account sign-in screen: shown only when
        // DialogStyler.matchesBoolean with TRUE returns true.
        findViewById(R.id.button_m3u_login).setVisibility(DialogStyler.matchesBoolean(settings.preferences, "is_oven", false, Boolean.TRUE) ? View.VISIBLE : View.GONE);

        if (DeviceUtils.isTvBox(this)){
            codeInput.requestFocus();
        }

        getOnBackPressedDispatcher().addCallback(this, new ListenerRegistry(this, 11));
    }

    public ProgressDialog progressDialog;
    public ApiClient codeClient;
    public ConfigHelper settings;
    public DeviceAdapter dataStore;
    public EditText codeInput;

    public static final int defaultIndex = 0;
}
