/*
 * Drives the info screens of a signed-in app under Robolectric, against the server inherited from
 * TestSupport.WithServer: notifications, account profile, about, terms and privacy pages, VPN
 * connect, speed test and the report dialog. Most tests reach their screen the way a user does.
 * They build MainActivity, click the home-menu button whose label matches, then build whatever
 * activity that click started through open. setUp calls TestSupport.signIn with the "stream"
 * source and keeps the returned ConfigHelper, which tests edit to stage state. tearDown replaces
 * the static notification list. Assertions read views, WebView, toast and dialog shadows, and the
 * server's recorded requests.
 */
package lantevik.streambox;

import static lantevik.streambox.TestSupport.find;
import static lantevik.streambox.TestSupport.nextStarted;
import static lantevik.streambox.TestSupport.text;
import static lantevik.streambox.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.adapter.SettingAdapter;
import app.clicks.WebViewClientImpl;
import app.constants.ApiConstants;
import app.helper.ConfigHelper;
import com.onesignal.OneSignal;
import de.blinkt.openvpn.OpenVpnApi;
import lantevik.streambox.activity.AboutUsActivity;
import lantevik.streambox.activity.LauncherActivity;
import lantevik.streambox.activity.MainActivity;
import lantevik.streambox.activity.NetworkSpeedActivity;
import lantevik.streambox.activity.NotificationsActivity;
import lantevik.streambox.activity.NotificationsWebActivity;
import lantevik.streambox.activity.OpenVPNActivity;
import lantevik.streambox.activity.ProfileActivity;
import lantevik.streambox.activity.SelectPlayerActivity;
import lantevik.streambox.activity.SettingActivity;
import lantevik.streambox.activity.SignInActivity;
import lantevik.streambox.activity.WebActivity;

/** Notifications, account info, about, web pages, OpenVPN, network speed and the report dialog. */
@RunWith(RobolectricTestRunner.class)
public class InfoJobsTest extends TestSupport.WithServer {

    /**
     * Application context, used for string lookups, the cache directory and the connectivity
     * service.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Config returned by the sign-in; tests write its preferences directly to stage account status
     * or app details before opening a screen.
     */
    private ConfigHelper config;

    @Before
    public void setUp() {
        // Runs before each test, so every test starts signed in;
        // accountInfoShowsTheSignedInAccount clears these preferences and signs in again through
        // the form.
        config = TestSupport.signIn(ctx, server, "stream");
    }

    @After
    public void tearDown() {
        // notificationList is a static field that the notifications screen reads, so replacing it
        // keeps the pushes delivered in one test from showing up in the next.
        ApiConstants.notificationList = new ArrayList();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        // Builds the activity named by the intent's explicit component and passes that same
        // intent, so its extras reach onCreate. An intent without a component throws here. Because
        // the cast is unchecked, a wrong T only fails at the caller's assignment.
        return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    /** Taps the home's entry with this label and opens the screen it starts. */
    private <T extends Activity> T fromHome(int label) throws ClassNotFoundException {
        // A fresh home on each call, so the menu reflects the preferences as they stand when the
        // call is made.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        ViewGroup menu = home.findViewById(R.id.ll_home_menu);
        // Every child of the menu is cast to Button, and labels are compared with the current
        // string for the resource, so the match follows the test's locale.
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (((Button) menu.getChildAt(i)).getText().toString().equals(ctx.getString(label))) {
                menu.getChildAt(i).performClick();
            }
        }
        // Turns the intent the click started into the target screen; the caller's variable type
        // fixes T.
        return open(nextStarted(home));
    }

    /** Lays the list out and clicks the clickable view of the row at position. */
    private static void tap(RecyclerView list, int position) {
        // Rows only get view holders after layout; without it findViewHolderForAdapterPosition
        // returns null.
        TestSupport.layOut(list);
        View v = list.findViewHolderForAdapterPosition(position).itemView;
        // Walks down first children until it reaches a view with a click listener, since the
        // listener may sit on an inner view rather than on the row root.
        while (!v.hasOnClickListeners()) {
            v = ((ViewGroup) v).getChildAt(0);
        }
        v.performClick();
        // Runs the work the click posted, so started activities and toasts are visible to the next
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** No notifications show the empty view; pushes received after the start are listed newest first and a tap shows one. */
    @Test
    public void notificationsListOpensTheTappedMessage() throws Exception {
        // Nothing has been delivered yet, so the screen shows its empty container and hides the
        // list.
        NotificationsActivity empty = fromHome(R.string.scr_notifications);
        assertEquals(View.VISIBLE, empty.emptyContainer.getVisibility());
        assertEquals(View.GONE, empty.recyclerView.getVisibility());

        // The launcher is set up before the two deliveries, so both pushes arrive after the app's
        // start, which is when the list collects them.
        Robolectric.buildActivity(LauncherActivity.class).setup();
        // The first push carries an HTML body, a link and an image URL; the second has an empty
        // link and image.
        OneSignal.deliver("New channels", "<p>Sports <b>HD</b> added</p>", server.base + "news", server.base + "images/live1.png");
        OneSignal.deliver("Maintenance", "<p>Tonight 2-4 am</p>", "", "");
        NotificationsActivity list = fromHome(R.string.scr_notifications);
        assertEquals(View.VISIBLE, list.recyclerView.getVisibility());
        // Newest first: "Maintenance", delivered second, sits at position 0, so tapping position 1
        // opens "New channels".
        tap(list.recyclerView, 1);
        assertEquals("Maintenance", ((TextView) list.recyclerView.findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.row_title)).getText().toString());
        // The detail screen gets the message as HTML data rather than a URL, so it is read back
        // through the last loadDataWithBaseURL call.
        NotificationsWebActivity page = open(nextStarted(list));
        assertEquals("New channels", text(page, R.id.screen_title));
        String html = shadowOf((WebView) page.findViewById(R.id.screen_web)).getLastLoadDataWithBaseURL().data;
        // The body markup is kept as is, the image URL is embedded, and the link appears as an
        // href.
        assertTrue(html.contains("Sports <b>HD</b> added") && html.contains(server.base + "images/live1.png")
                && html.contains("href=\"" + server.base + "news\""));
    }

    /** After a sign-in the account screen shows the provider's answer: user, status, expiry, connections. */
    @Test
    public void accountInfoShowsTheSignedInAccount() throws Exception {
        ((android.content.SharedPreferences) config.preferences).edit().clear().apply();
        // Signs in through the form rather than through TestSupport, so the profile shows the
        // provider's answer to this login; the "from" extra matches the source used in setUp.
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class, new Intent().putExtra("from", "stream")).setup().get();
        signIn.usernameInput.setText("demo");
        signIn.passwordInput.setText("demo123");
        signIn.urlInput.setText(server.base);
        signIn.findViewById(R.id.lay_submit).performClick();
        // Takes the screen started on success, so the profile checks run after the sign-in has
        // gone through.
        nextStarted(signIn);

        ProfileActivity profile = fromHome(R.string.scr_account);
        assertEquals("demo", text(profile, R.id.tv_username));
        // Active connections over the maximum, shown as "0 / 2".
        assertEquals("0 / 2", text(profile, R.id.tv_active_connections));
        assertEquals("Welcome", text(profile, R.id.tv_message));
        // Expiry is expected 30 days (30 × 86400000 ms) from now, written as full month name,
        // two-digit day and year in the default locale.
        assertEquals(new SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault())
                .format(new Date(System.currentTimeMillis() + 30 * 86400000L)), text(profile, R.id.tv_expire_access));
        // An active status shows the badge and hides the plain status text.
        assertEquals(View.VISIBLE, profile.activeBadge.getVisibility());
        assertEquals(View.GONE, profile.statusText.getVisibility());

        ((android.content.SharedPreferences) config.preferences).edit().putString("status", "Expired").apply();
        // Reopened after the stored status is set to "Expired": the badge is hidden and the status
        // text reads "Expired".
        profile = fromHome(R.string.scr_account);
        assertEquals(View.GONE, profile.activeBadge.getVisibility());
        assertEquals("Expired", text(profile, R.id.tv_account_status));
    }

    /** The about screen shows the stored app details, "N/A" for a missing one, and the version. */
    @Test
    public void aboutShowsStoredAppDetails() throws Exception {
        ((android.content.SharedPreferences) config.preferences).edit().putString("app_author", "Lantevik")
                .putString("app_email", "help@lantevik.test").putString("app_website", "https://lantevik.test")
                .putString("app_description", "IPTV player").apply();
        // Four detail keys are stored and the contact key is not, so the contact field falls back
        // to "N/A".
        AboutUsActivity about = fromHome(R.string.scr_about);
        assertEquals("Lantevik", text(about, R.id.nsd_author));
        assertEquals("help@lantevik.test", text(about, R.id.nsd_email));
        assertEquals("https://lantevik.test", text(about, R.id.nsd_website));
        assertEquals("N/A", text(about, R.id.nsd_contact));
        assertEquals("IPTV player", text(about, R.id.nsd_desc));
        assertEquals("5.8.28", text(about, R.id.nsd_version));
    }

    /** The login menu's terms and the settings' privacy entry load the panel's pages under their titles. */
    @Test
    public void termsAndPrivacyLoadInTheWebScreen() throws Exception {
        SelectPlayerActivity menu = Robolectric.buildActivity(SelectPlayerActivity.class, new Intent()).setup().get();
        // In the login menu, the ff_back view is the control that opens the terms page.
        menu.findViewById(R.id.ff_back).performClick();
        WebActivity terms = open(nextStarted(menu));
        assertEquals(ctx.getString(R.string.terms_conditions), text(terms, R.id.text_title));
        // The terms page is loaded from the server base plus "terms", through the app's own
        // WebViewClientImpl.
        assertEquals(server.base + "terms", shadowOf(terms.webView).getLastLoadedUrl());
        assertTrue(shadowOf(terms.webView).getWebViewClient() instanceof WebViewClientImpl);
        View bar = terms.findViewById(R.id.pb_progressBar);
        // Calls the chrome client directly: at 40 the progress bar is shown, at 100 it is hidden.
        shadowOf(terms.webView).getWebChromeClient().onProgressChanged(terms.webView, 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        shadowOf(terms.webView).getWebChromeClient().onProgressChanged(terms.webView, 100);
        assertEquals(View.GONE, bar.getVisibility());

        SettingActivity settings = fromHome(R.string.scr_settings);
        // Rows are found by title rather than by a fixed position.
        tap(settings.settingsList, titleIndex(settings, R.string.privacy_policy_1));
        WebActivity privacy = open(nextStarted(settings));
        assertEquals(ctx.getString(R.string.privacy_policy_1), text(privacy, R.id.text_title));
        assertEquals(server.base + "privacy", shadowOf(privacy.webView).getLastLoadedUrl());
    }

    /**
     * Index of the settings tile whose title equals the resource string; a missing tile fails with
     * an AssertionError naming it instead of returning a sentinel.
     */
    private static int titleIndex(SettingActivity settings, int title) {
        SettingAdapter adapter = (SettingAdapter) settings.settingsList.getAdapter();
        for (int i = 0; i < adapter.items.size(); i++) {
            if (adapter.items.get(i).title.equals(settings.getString(title))) {
                return i;
            }
        }
        throw new AssertionError("no tile " + settings.getString(title));
    }

    /** A config from the URL or a picked file is handed to the VPN client with the user and password. */
    @Test
    public void openVpnConnectsWithDownloadedOrPickedConfig() throws Exception {
        OpenVPNActivity vpn = fromHome(R.string.scr_vpn);
        // A URL the server answers with 404: the toast names the code and configContent stays
        // empty.
        vpn.serverInput.setText(server.base + "vpn/missing.conf");
        vpn.usernameInput.setText("vpnuser");
        vpn.connectButton.performClick();
        waitFor(() -> "Failed to download file. Response code: 404".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", vpn.configContent);

        // This URL downloads, and the content is kept in configContent. The toast still reports a
        // failure at this point, and the next step, which only adds a password, connects.
        vpn.serverInput.setText(server.base + "vpn/client.ovpn");
        vpn.connectButton.performClick();
        waitFor(() -> "Failed to fetch VPN configuration.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.requests.toString().contains("/vpn/client.ovpn"));
        assertTrue(vpn.configContent.contains("remote 127.0.0.1 1194"));

        vpn.passwordInput.setText("secret");
        vpn.connectButton.performClick();
        assertEquals("VPN: CONNECTING to 127.0.0.1:1194", ShadowToast.getTextOfLatestToast());
        assertEquals("vpnuser", OpenVpnApi.lastUser);
        assertEquals("secret", OpenVpnApi.lastPassword);

        // One clear control empties the server field and the stored config; the other empties the
        // password.
        vpn.findViewById(R.id.iv_clear_config).performClick();
        vpn.findViewById(R.id.iv_clear_pass).performClick();
        assertEquals("", vpn.serverInput.getText().toString());
        assertEquals("", vpn.configContent);
        assertEquals("", vpn.passwordInput.getText().toString());

        // no URL: connect opens the file picker; the picked file's config is used
        vpn.passwordInput.setText("other");
        vpn.connectButton.performClick();
        // With no URL, connect asks for a file through ACTION_GET_CONTENT, which the test answers
        // itself.
        Intent pick = shadowOf(vpn).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File file = new File(ctx.getCacheDir(), "home.ovpn");
        // Writes a one-remote config to the cache directory and returns it as a file URI, in place
        // of a real picker's result.
        Files.writeString(file.toPath(), "client\nremote vpn.home.test 443\n");
        shadowOf(vpn).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(Looper.getMainLooper()).idle();
        // "remote vpn.home.test 443" becomes "vpn.home.test:443", and the password is the field's
        // current "other".
        assertEquals("VPN: CONNECTING to vpn.home.test:443", ShadowToast.getTextOfLatestToast());
        assertEquals("other", OpenVpnApi.lastPassword);
    }

    /** Start downloads the panel's test file and shows the measured speed; at the end the progress goes. */
    @Test
    public void speedTestDownloadsThePanelFileAndShowsTheRate() throws Exception {
        NetworkSpeedActivity speed = fromHome(R.string.scr_speed_test);
        // screen_pick starts the test and shows the speed layout at once.
        speed.findViewById(R.id.screen_pick).performClick();
        assertEquals(View.VISIBLE, speed.findViewById(R.id.layout_speed).getVisibility());
        // 500 ms of main-looper time let the delayed step run before the speed view is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, speed.speedView.getVisibility());
        // The download runs off the main thread, so the test polls until the rate reads like
        // "12.34 Mbps", with exactly two decimals.
        waitFor(() -> speed.speedView.getText().toString().matches("\\d+\\.\\d\\d Mbps"));
        assertTrue(server.requests.toString().contains("/uploads/1Mo.dat"));
        assertTrue(speed.lastSpeed > 0);
        // The progress view hides only after the measurement ends, so the test polls for it too.
        waitFor(() -> speed.progressView.getVisibility() == View.GONE);
    }

    /** An empty report is refused in the field, offline none is sent; a typed one is posted to the panel with the account. */
    @Test
    public void reportIsPostedToThePanelButNotWhenEmpty() throws Exception {
        SettingActivity settings = fromHome(R.string.scr_settings);
        tap(settings.settingsList, titleIndex(settings, R.string.request_submit));
        // The report tile opens an AlertDialog; the latest dialog is taken as that one.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        EditText message = find(dialog.getWindow().getDecorView(), EditText.class);
        // The send control is the second child of the message field's parent, so this lookup
        // depends on the dialog's layout.
        View send = (View) message.getParent();
        send = ((ViewGroup) send).getChildAt(1);
        // Whitespace only counts as empty: the field shows an error and no post_report request is
        // made.
        message.setText("   ");
        send.performClick();
        assertEquals(ctx.getString(R.string.error_msg_write_msg), String.valueOf(message.getError()));
        assertFalse(server.requests.toString().contains("post_report"));

        message.setText("Channel News 1 freezes");
        android.net.ConnectivityManager net = ctx.getSystemService(android.net.ConnectivityManager.class);
        // Keeps the current network info so it can be restored after going offline by setting the
        // active network to null.
        android.net.NetworkInfo online = net.getActiveNetworkInfo();
        shadowOf(net).setActiveNetworkInfo(null);
        send.performClick();
        // Offline, the send is refused with a toast before any request is made.
        assertEquals(ctx.getString(R.string.err_internet_not_connected), ShadowToast.getTextOfLatestToast());
        assertFalse(server.requests.toString().contains("post_report"));
        shadowOf(net).setActiveNetworkInfo(online);
        send.performClick();
        // With the network restored, the post is asynchronous, so the test waits for the success
        // toast.
        waitFor(() -> "Report sent".equals(ShadowToast.getTextOfLatestToast()));
        String request = server.requests.toString();
        assertTrue(request.contains("post_report"));
        assertTrue(request.contains("Channel News 1 freezes"));
        // The report carries the account's user name, "demo", taken from the sign-in.
        assertTrue(request.contains("user_name=demo"));
        assertFalse(dialog.isShowing());
    }
}
