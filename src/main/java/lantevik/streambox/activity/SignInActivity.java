/*
 * Runs the landscape account sign-in screen with username, password, URL and port fields, a
 * password visibility toggle, submit, back, M3U and trial buttons, and a horizontal list of stored
 * DNS entries. The "from" intent extra picks the mode: "stream" clears fromXui, and fromXui then
 * decides the trial button and which preference flag and DNS table feed the list. onCreate stores
 * the dialog, ConfigHelper, DeviceAdapter, inputs and adapter in public fields, and each listener
 * is built with this activity. Back presses go through both onKeyDown and an
 * OnBackPressedDispatcher callback; showLoading swaps the form for a loader.
 */
package lantevik.streambox.activity;

import app.player.ActionDispatcher;

import clicks.SignInClickListener;
import app.clicks.InsetsPaddingListener;
import app.clicks.ClickDispatcher;
import app.clicks.ListenerRegistry;

import app.helper.ConfigHelper;

import app.adapter.MultiViewAdapter;

import app.database.DeviceAdapter;

import androidx.core.view.ViewCompat;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.EdgeToEdge;
import androidx.nemosofts.ActivityHost;
import androidx.nemosofts.material.ProgressDialog;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import window.WindowHelper;

import app.ui.DialogStyler;

import app.dialog.DialogHolder;

import lantevik.streambox.R;

import app.utils.AppUtils;

import java.util.ArrayList;

public class SignInActivity extends ActivityHost {

    @Override
    public final int getLayoutResourceId() {
        return R.layout.activity_signin;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main_lay), new InsetsPaddingListener(19));

        WindowHelper.useLocaleLayoutDirection(this);
        WindowHelper.hideStatusBar(this);
        WindowHelper.hideNavigationBar(this);
        WindowHelper.hideKeyboard(this);

        findViewById(R.id.main_lay).setBackgroundResource(AppUtils.getBackgroundRes(this));
        Intent intent = getIntent();
        String from = intent.getStringExtra("from");
        // Any other value, or no extra at all, keeps fromXui true.
        if (from != null  && from.equals("stream")){
            fromXui = false;
        }

        progressDialog = new ProgressDialog(SignInActivity.this);
        settings = new ConfigHelper(this, 16);
        dnsStore = new DeviceAdapter(this);

        formLayout = findViewById(R.id.lay_signin);
        usernameInput = findViewById(R.id.edit_uname);
        passwordInput = findViewById(R.id.edit_psw);
        urlInput = findViewById(R.id.edit_url);
        portInput = findViewById(R.id.edit_port);

        ImageView passwordToggle = findViewById(R.id.toggle_password);
        // The icon follows passwordVisible: false, the start value, shows ic_eye and true shows
        // ic_eye_off.
        passwordToggle.setImageResource(passwordVisible
                ? R.drawable.ic_eye_off
                : R.drawable.ic_eye
        );
        passwordToggle.setOnClickListener(new ClickDispatcher(5, this, passwordToggle));

        // Indices 0 to 3 are submit, back, M3U login and trial login.
        findViewById(R.id.lay_submit).setOnClickListener(new SignInClickListener(this, 0));
        findViewById(R.id.button_back).setOnClickListener(new SignInClickListener(this, 1));
        findViewById(R.id.button_m3u_login).setOnClickListener(new SignInClickListener(this, 2));
        // Visibility comes from DialogStyler.matchesBoolean on the is_oven preference with TRUE as
        // the value compared.
        findViewById(R.id.button_m3u_login).setVisibility(DialogStyler.matchesBoolean(settings.preferences, "is_oven", false, Boolean.TRUE) ? View.VISIBLE : View.GONE);

        // Outside XUI mode the trial button is hidden; in XUI mode it is hidden only when
        // DialogStyler.matchesBoolean on is_trial against FALSE returns true.
        if (fromXui){
            if (DialogStyler.matchesBoolean((SharedPreferences) settings.preferences, "is_trial", true, Boolean.FALSE)) {
                findViewById(R.id.button_trial_login).setVisibility(View.GONE);
            }
        } else {
            findViewById(R.id.button_trial_login).setVisibility(View.GONE);
        }

        // The listener is attached even when the button was hidden above.
        findViewById(R.id.button_trial_login).setOnClickListener(new SignInClickListener(this, 3));
        if (DeviceUtils.isTvBox(this)){
            usernameInput.requestFocus();
        }

        // DNS list
        dnsList = findViewById(R.id.dns_recycler);
        dnsList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        dnsList.setLayoutManager(layoutManager);
        dnsList.setNestedScrollingEnabled(false);

        // Stays empty when the mode's flag is off, the table returns nothing or the read throws;
        // otherwise it holds everything DeviceAdapter.getDnsList returns.
        ArrayList dnsEntries = new ArrayList<>();
        try {
            String dnsType;
            // XUI mode reads tbl_dns_xui gated by is_xui_dns, stream mode reads tbl_dns_stream
            // gated by is_stream_dns, and a false flag (the default) hides the recycler.
            if (fromXui) {
                dnsType = "tbl_dns_xui";
                if (Boolean.TRUE.equals(settings.preferences.getBoolean("is_xui_dns", false))) {
                    ArrayList dnsArray =  new ArrayList<> (dnsStore.getDnsList(dnsType));
                    if (!dnsArray.isEmpty()){
                        dnsEntries.addAll(dnsArray);
                    }
                } else {
                    dnsList.setVisibility(View.GONE);
                }
            } else {
                dnsType = "tbl_dns_stream";
                if (Boolean.TRUE.equals(settings.preferences.getBoolean("is_stream_dns", false))) {
                    ArrayList dnsArray =  new ArrayList<> (dnsStore.getDnsList(dnsType));
                    if (!dnsArray.isEmpty()){
                        dnsEntries.addAll(dnsArray);
                    }
                } else {
                    dnsList.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            // a failed read leaves the DNS list empty
        }

        // Built even with no entries, so dnsAdapter is set after onCreate whether or not the list
        // is shown.
        dnsAdapter = new MultiViewAdapter(this, dnsEntries, new ActionDispatcher(this, 25));
        dnsList.setAdapter(dnsAdapter);
        // Marks the first entry selected and redraws; with an empty list no row carries the
        // selection.
        dnsAdapter.selectedPosition = 0;
        dnsAdapter.notifyDataSetChanged();

        // Back presses from the dispatcher go to ListenerRegistry index 10, while key-down Back
        // events caught in onKeyDown go to DialogHolder.handleBack.
        getOnBackPressedDispatcher().addCallback(this, new ListenerRegistry(this, 10));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(event.getAction()== KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                DialogHolder.handleBack(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * true shows loader_lay, hides lay_main and moves focus to lay_submit on TV boxes; false
     * reverses the visibility without moving focus.
     */
    public final void showLoading(boolean isShow) {
        if (isShow) {
            findViewById(R.id.loader_lay).setVisibility(View.VISIBLE);
            findViewById(R.id.lay_main).setVisibility(View.GONE);
            if (DeviceUtils.isTvBox(this)){
                findViewById(R.id.lay_submit).requestFocus();
            }
        } else {
            findViewById(R.id.loader_lay).setVisibility(View.GONE);
            findViewById(R.id.lay_main).setVisibility(View.VISIBLE);
        }
    }

    public ProgressDialog progressDialog;
    public ConfigHelper settings;
    public DeviceAdapter dnsStore;
    public LinearLayout formLayout;
    public EditText usernameInput, passwordInput, urlInput, portInput;
    public boolean passwordVisible = false;
    /**
     * True unless the intent's "from" extra is "stream".
     */
    public boolean fromXui = true;

    public RecyclerView dnsList;
    public MultiViewAdapter dnsAdapter;
    public static final int defaultIndex = 0;

}
