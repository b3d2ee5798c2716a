/*
 * Drives the account flows end to end under Robolectric against the local server inherited from
 * TestSupport.WithServer. The flows are launcher routing and list refresh, the login menu, sign-in
 * by credentials, code or device, trial creation, saved users and log out. Tests start real
 * activities, wait on background work with waitFor, and check outcomes in the shared preferences,
 * a second preferences file holding cached lists, the DeviceAdapter store and the server's request
 * log. Private helpers start screens with a "from" extra, tap list rows and confirm the latest
 * dialog.
 */
package lantevik.streambox;

import static lantevik.streambox.TestSupport.latestDialog;
import static lantevik.streambox.TestSupport.nextStarted;
import static lantevik.streambox.TestSupport.started;
import static lantevik.streambox.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.bridge.MultiPurposeListener;
import app.clicks.StreamLoadTask;
import app.constants.ApiConstants;
import app.database.DeviceAdapter;
import app.helper.ConfigHelper;
import app.item.DnsItem;
import app.model.LoginRequest;
import app.prefs.AppPreferences;
import lantevik.streambox.activity.AboutUsActivity;
import lantevik.streambox.activity.AddPlaylistActivity;
import lantevik.streambox.activity.AddSingleURLActivity;
import lantevik.streambox.activity.LauncherActivity;
import lantevik.streambox.activity.MainActivity;
import lantevik.streambox.activity.PlaylistActivity;
import lantevik.streambox.activity.SelectPlayerActivity;
import lantevik.streambox.activity.SeriesActivity;
import lantevik.streambox.activity.SignInActivity;
import lantevik.streambox.activity.SignInCodeActivity;
import lantevik.streambox.activity.SignInDeviceActivity;
import lantevik.streambox.activity.TrialAccountActivity;
import lantevik.streambox.activity.UsersListActivity;
import standin.StandInServer;

/** The account jobs: start routing, login menu, the sign-in screens, trial, saved users, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends TestSupport.WithServer {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The same preferences file ConfigHelper writes, opened with mode 0 (private), so assertions
     * read what the screens stored.
     */
    private final SharedPreferences prefs = app.getSharedPreferences(ConfigHelper.PREFS_NAME, 0);

    private static <T extends Activity> T start(Class<T> cls, String from) {
        // Every screen here is started with a "from" extra, left empty where the mode does not
        // matter.
        return TestSupport.start(cls, new Intent().putExtra("from", from));
    }

    private static void click(RecyclerView list, int position, boolean longPress) {
        // Rows are bound asynchronously, and findViewHolderForAdapterPosition returns null until
        // the row is laid out.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // Some row layouts put their listeners on the first child instead of the row. The row
        // itself is used when it has a click listener or is long-clickable; otherwise its first
        // child is used, which assumes the row is a ViewGroup.
        View target = row.hasOnClickListeners() || row.isLongClickable() ? row : ((android.view.ViewGroup) row).getChildAt(0);
        if (longPress) {
            target.performLongClick();
        } else {
            target.performClick();
        }
    }

    private static void confirmLatestDialog() {
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Job 1: behind the licence check, the cached-list refresh runs when due, then routing by login type. */
    @Test
    public void launcherRefreshesListsThenRoutesByLoginType() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The refresh task is run by hand on the set-up launcher, after which routing follows.
        new StreamLoadTask(launcher, new MultiPurposeListener(launcher, 19)).execute();
        assertEquals(SelectPlayerActivity.class.getName(), started(launcher));
        // Nobody is signed in, so the login menu opens and no live list is fetched.
        assertFalse(server.requests.toString().contains("get_live_streams"));

        TestSupport.signIn(app, server, "one_ui");
        // Both stamps are backdated so that the start-up refresh is due.
        prefs.edit().putString("date_tv", "01-01-2026").apply();
        SharedPreferences lists = app.getSharedPreferences("APPLICATION_ID_js_streambox5", 0);
        lists.edit().putString("update_date", "01-01-2026 00:00:00").apply();
        launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        new StreamLoadTask(launcher, new MultiPurposeListener(launcher, 19)).execute();
        assertEquals(MainActivity.class.getName(), started(launcher));
        assertTrue(server.requests.toString().contains("action=get_live_streams"));
        // The refresh stored a live count, the live JSON holding the server's "World News"
        // channel, and a new stamp.
        assertNotEquals(0, lists.getInt("live_size_all", 0));
        assertTrue(lists.getString("json_live", "").contains("World News"));
        assertNotEquals("01-01-2026 00:00:00", lists.getString("update_date", ""));

        // stamped just now: the next start is not due for a refresh
        int fetches = server.requests.toString().split("get_live_streams").length;
        launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        new StreamLoadTask(launcher, new MultiPurposeListener(launcher, 19)).execute();
        assertEquals(MainActivity.class.getName(), started(launcher));
        assertEquals(fetches, server.requests.toString().split("get_live_streams").length);
    }

    /** The launcher as the licence check leaves it once passed (the check itself is not run). */
    private static LauncherActivity launcher() {
        // Only get() is called, so no lifecycle callback runs and the licence check is skipped.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).get();
        launcher.progressBar = new ProgressBar(launcher);
        return launcher;
    }

    /** Job 1: after the config read the launcher stores the panel's settings and servers; a failed answer keeps them. */
    @Test
    public void launcherStoresThePanelsSettings() {
        // An older XUI server is stored first, so the check can show that a good config answer
        // replaces it.
        new DeviceAdapter(app).addDns("tbl_dns_xui", "Old", "http://old/");
        LauncherActivity launcher = launcher();
        launcher.onConnected();
        assertEquals(SelectPlayerActivity.class.getName(), started(launcher));
        AboutUsActivity about = TestSupport.start(AboutUsActivity.class);
        assertEquals("Lantevik", TestSupport.text(about, R.id.nsd_author));
        assertEquals("+1 555 0100", TestSupport.text(about, R.id.nsd_contact));
        SignInActivity signIn = start(SignInActivity.class, "xtream");
        assertEquals(1, signIn.dnsAdapter.items.size());
        // After onConnected the panel's single server has replaced the stored one.
        assertEquals("Lantevik XUI", ((DnsItem) signIn.dnsAdapter.items.get(0)).title);

        // Points the config read at a path that is expected not to answer properly, so the failure
        // branch of proceed runs.
        ApiConstants.apiUrl = server.base + "down";
        launcher = launcher();
        launcher.proceed();
        assertEquals(SelectPlayerActivity.class.getName(), started(launcher));
        assertEquals("Lantevik", prefs.getString("app_author", ""));
        // The values from the earlier successful read survive: the author is still stored and one
        // server remains.
        assertEquals(1, new DeviceAdapter(app).getDnsList("tbl_dns_xui").size());
    }

    /** Job 1: a series added on the server shows after a due start-up refresh, not before, and not while its auto-update is off. */
    @Test
    public void dueRefreshShowsNewServerEntries() throws Exception {
        TestSupport.signIn(app, server, "one_ui");
        SeriesActivity all = TestSupport.start(SeriesActivity.class);
        // Waits for the first series page, then loads all categories and waits for the date_series
        // stamp that marks the list as cached.
        waitFor(() -> !all.items.isEmpty());
        all.findViewById(R.id.category_all).performClick();
        waitFor(() -> !prefs.getString("date_series", "").isEmpty());

        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/standin/data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        // The first series is copied under a new id, 5002, so the server then serves two series.
        JsonObject added = data.getAsJsonArray("series").get(0).getAsJsonObject().deepCopy();
        added.addProperty("series_id", 5002);
        data.getAsJsonArray("series").add(added);
        File file = File.createTempFile("data", ".json");
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        server.stop();
        // The server restarts on the same port with the edited data through these properties. They
        // are cleared in finally so later starts use the defaults.
        System.setProperty("streambox.data", file.getPath());
        System.setProperty("streambox.server.port", server.base.replaceAll(".*:(\\d+)/", "$1"));
        try {
            server = StandInServer.start();
        } finally {
            System.clearProperty("streambox.data");
            System.clearProperty("streambox.server.port");
        }

        // A stamp from just now means no refresh, so the cached single series is shown.
        assertEquals(1, seriesAfterStart(0));
        prefs.edit().putBoolean("auto_update_series", false).apply();
        // Seven hours back would be due, but with auto-update of series off the cache stays at
        // one.
        assertEquals(1, seriesAfterStart(7));
        prefs.edit().putBoolean("auto_update_series", true).apply();
        // With auto-update on, the due refresh picks up the added series.
        assertEquals(2, seriesAfterStart(7));
    }

    /** The series screen's count after a start whose last list refresh was hoursAgo. */
    private int seriesAfterStart(int hoursAgo) {
        // Writes the last-refresh stamp hoursAgo hours back in dd-MM-yyyy HH:mm:ss form; for
        // example 7 subtracts 25,200,000 ms from now.
        new AppPreferences(app, 0).setString("update_date", new SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
                .format(new Date(System.currentTimeMillis() - hoursAgo * 3600_000L)));
        LauncherActivity launcher = launcher();
        launcher.onConnected();
        assertEquals(MainActivity.class.getName(), started(launcher));
        SeriesActivity grid = TestSupport.start(SeriesActivity.class);
        waitFor(() -> !grid.items.isEmpty());
        return grid.items.size();
    }

    /** Job 2: the menu's entries open their screens, a select_* flag hides one, back asks to exit. */
    @Test
    public void loginMenuEntriesOpenTheirScreens() {
        // Turning off select_stream hides one menu entry, and the five screens listed next are
        // expected at rows 0 to 4.
        prefs.edit().putBoolean("select_stream", false).apply();
        Class<?>[] screens = {SignInActivity.class, AddPlaylistActivity.class, SignInDeviceActivity.class,
                SignInCodeActivity.class, AddSingleURLActivity.class};
        for (int i = 0; i < screens.length; i++) {
            SelectPlayerActivity menu = start(SelectPlayerActivity.class, "");
            RecyclerView list = menu.findViewById(R.id.player_list);
            // Eight entries remain with the stream entry hidden.
            assertEquals(8, list.getAdapter().getItemCount());
            click(list, i, false);
            Intent next = nextStarted(menu);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            if (i == 0) {
                // The first entry opens the credential screen in xtream mode.
                assertEquals("xtream", next.getStringExtra("from"));
            }
            // The menu finishes after each choice, so a fresh menu is started on each pass.
            assertTrue(menu.isFinishing());
        }
        SelectPlayerActivity menu = start(SelectPlayerActivity.class, "");
        // Back on the menu asks for confirmation in an exit dialog.
        menu.getOnBackPressedDispatcher().onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(menu.getString(R.string.exit), shadowOf(dialog).getTitle().toString());
    }

    /** Job 3: empty field and wrong password show their errors; good credentials save the account and open the home. */
    @Test
    public void signInSavesAccountAndOpensHome() {
        // With is_xui_dns on and one stored XUI server, the server list is shown on the sign-in
        // screen.
        prefs.edit().putBoolean("is_xui_dns", true).apply();
        new DeviceAdapter(app).addDns("tbl_dns_xui", "Main", server.base);
        SignInActivity screen = start(SignInActivity.class, "xtream");
        assertEquals(1, screen.dnsAdapter.items.size());
        assertEquals(View.VISIBLE, screen.dnsList.getVisibility());

        screen.findViewById(R.id.toggle_password).performClick();
        // The toggle switches the password field to plain text.
        assertTrue(screen.passwordInput.getTransformationMethod() instanceof HideReturnsTransformationMethod);

        click(screen.dnsList, 0, false);
        // Choosing a server from the list hides the manual form.
        assertEquals(View.GONE, screen.formLayout.getVisibility());
        screen.usernameInput.setText("demo");
        screen.findViewById(R.id.lay_submit).performClick();
        // With no password entered, the submit is refused with a toast.
        assertEquals("Enter user name, password and URL", ShadowToast.getTextOfLatestToast());

        screen.passwordInput.setText("wrong");
        screen.findViewById(R.id.lay_submit).performClick();
        waitFor(() -> screen.getString(R.string.login_failed).equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password shows the failure toast and no login type is stored; the default "none"
        // also covers a missing key.
        assertEquals("none", prefs.getString("login_type", "none"));

        screen.passwordInput.setText("demo123");
        screen.findViewById(R.id.lay_submit).performClick();
        assertEquals(MainActivity.class.getName(), started(screen));
        assertEquals("one_ui", prefs.getString("login_type", ""));
        assertTrue(prefs.getBoolean("islogged", false));
        ArrayList<LoginRequest> users = new DeviceAdapter(app).getUsers();
        assertEquals(1, users.size());
        assertEquals("demo", users.get(0).user);
        assertEquals(server.base, users.get(0).url);
        // On success one account row is stored with the chosen server's URL, and its id becomes
        // the current user id.
        assertEquals(users.get(0).id, prefs.getString("user_id", ""));
    }

    /** Stream mode of the sign-in screen: no trial button, the account is stored as a stream login; a URL typed without scheme logs in again from the users list. */
    @Test
    public void streamSignInHidesTrialAndStoresStreamType() {
        SignInActivity screen = start(SignInActivity.class, "stream");
        // In stream mode the trial button and the server list are both hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.button_trial_login).getVisibility());
        assertEquals(View.GONE, screen.dnsList.getVisibility());
        screen.usernameInput.setText("demo");
        screen.passwordInput.setText("demo123");
        // The host is typed without a scheme and the port separately; the stored URL equals
        // server.base, so the scheme and port were joined in.
        screen.urlInput.setText("127.0.0.1");
        screen.portInput.setText(server.base.replaceAll(".*:(\\d+)/", "$1"));
        screen.findViewById(R.id.lay_submit).performClick();
        assertEquals(MainActivity.class.getName(), started(screen));
        assertEquals("stream", prefs.getString("login_type", ""));
        assertEquals("stream", new DeviceAdapter(app).getUsers().get(0).type);
        assertEquals(server.base, new DeviceAdapter(app).getUsers().get(0).url);

        // Clearing the preferences logs out. A tap in the users list then logs in again from the
        // stored row, still as a stream login.
        prefs.edit().clear().apply();
        UsersListActivity users = start(UsersListActivity.class, "");
        waitFor(() -> users.users.size() == 1);
        click(users.recyclerView, 0, false);
        assertEquals(MainActivity.class.getName(), started(users));
        assertEquals("stream", prefs.getString("login_type", ""));
    }

    /** Job 4: the activation code and the device id fetch users from the panel; tapping one logs in. */
    @Test
    public void activationCodeAndDeviceIdLogIn() {
        SignInCodeActivity code = start(SignInCodeActivity.class, "");
        code.codeInput.setText("123456");
        code.findViewById(R.id.lay_submit).performClick();
        assertEquals(MainActivity.class.getName(), started(code));
        // The code reaches the panel as activation_code, and the login is stored as one_ui.
        assertTrue(server.requests.toString().contains("activation_code=123456"));
        assertEquals("one_ui", prefs.getString("login_type", ""));

        prefs.edit().clear().apply();
        // The device id read by the screen is set here, and it reaches the panel as device_id.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "androidtest");
        SignInDeviceActivity device = start(SignInDeviceActivity.class, "");
        // The panel returns two users for this device; tapping the second logs in as "demo" with a
        // stream login.
        waitFor(() -> device.items.size() == 2);
        assertTrue(server.requests.toString().contains("device_id=androidtest"));
        click(device.recyclerView, 1, false);
        assertEquals(MainActivity.class.getName(), started(device));
        assertEquals("demo", prefs.getString("user_name", ""));
        assertEquals("stream", prefs.getString("login_type", ""));
        assertEquals("stream", new DeviceAdapter(app).getUsers().get(0).type);
    }

    /** Job 5: the trial is created through the panel and its result is shown; a second try is refused. */
    @Test
    public void trialAccountIsCreatedAndShown() {
        // The trial user name is built from this device id, and the request shows it upper-cased
        // after a prefix.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "abc1");
        SignInActivity signIn = start(SignInActivity.class, "xtream");
        signIn.findViewById(R.id.button_trial_login).performClick();
        Intent next = nextStarted(signIn);
        assertEquals(TrialAccountActivity.class.getName(), next.getComponent().getClassName());
        TrialAccountActivity trial = Robolectric.buildActivity(TrialAccountActivity.class, next).setup().get();
        TextView status = trial.findViewById(R.id.text_status);
        waitFor(() -> trial.getString(R.string.trial_created).contentEquals(status.getText()));
        assertTrue(server.requests.toString().contains("user_name=WIXOSABC1"));
        // A created trial leaves the retry button visible.
        assertEquals(View.VISIBLE, trial.retryButton.getVisibility());

        // A second trial from the same device gets the creation error.
        TrialAccountActivity again = start(TrialAccountActivity.class, "");
        TextView status2 = again.findViewById(R.id.text_status);
        waitFor(() -> again.getString(R.string.trial_creating_error).contentEquals(status2.getText()));
    }

    /** Job 6: a saved user logs in again on a tap, a long press deletes one, close adds one. */
    @Test
    public void savedUsersSwitchDeleteAndAdd() {
        DeviceAdapter store = new DeviceAdapter(app);
        store.addToUserDatabase(new LoginRequest("", "old", "old123", server.base, "", "xui"));
        store.addToUserDatabase(new LoginRequest("", "demo", "demo123", server.base, "", "xui"));
        UsersListActivity users = start(UsersListActivity.class, "");
        waitFor(() -> users.users.size() == 2);
        // Row 0 shows "demo", the user added later.
        assertEquals("demo", ((TextView) users.recyclerView.getChildAt(0).findViewById(R.id.txt_title)).getText().toString());
        click(users.recyclerView, 0, false);
        assertEquals(MainActivity.class.getName(), started(users));
        assertEquals("demo", prefs.getString("user_name", ""));
        assertEquals("one_ui", prefs.getString("login_type", ""));

        UsersListActivity list = start(UsersListActivity.class, "");
        waitFor(() -> list.users.size() == 2);
        // A long press on row 1, "old", followed by confirming the dialog deletes that user and
        // leaves "demo".
        click(list.recyclerView, 1, true);
        confirmLatestDialog();
        waitFor(() -> store.getUsers().size() == 1);
        assertEquals("demo", store.getUsers().get(0).user);

        list.findViewById(R.id.btn_close).performClick();
        // The close button leads to the credential screen for adding another account.
        assertEquals(SignInActivity.class.getName(), started(list));
    }

    /** A device the panel does not know gets the empty view, and no login starts. */
    @Test
    public void unknownDeviceShowsEmptyList() {
        // The panel knows no users for this id, so the empty view shows and nothing is started.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "nobody");
        SignInDeviceActivity device = start(SignInDeviceActivity.class, "");
        waitFor(() -> device.emptyLayout.getVisibility() == View.VISIBLE);
        assertTrue(device.items.isEmpty());
        assertNull(shadowOf(device).getNextStartedActivity());
    }

    /** Job 6, saved playlist: a tap downloads the playlist again and opens the playlist home. */
    @Test
    public void savedPlaylistUserReloadsPlaylist() {
        // A playlist user is stored with its name in the user-name slot and its m3u URL in the URL
        // slot.
        String id = new DeviceAdapter(app).addToUserDatabase(new LoginRequest("", "", "", "My list",
                server.base + "get.php?username=demo&password=demo123&type=m3u_plus", "playlist"));
        UsersListActivity users = start(UsersListActivity.class, "");
        waitFor(() -> users.users.size() == 1);
        click(users.recyclerView, 0, false);
        assertEquals(PlaylistActivity.class.getName(), started(users));
        assertEquals("playlist", prefs.getString("login_type", ""));
        assertEquals("My list", prefs.getString("any_name", ""));
        assertEquals(id, prefs.getString("user_id", ""));
        // The tap downloaded the playlist again into the cached lists file.
        assertTrue(app.getSharedPreferences("APPLICATION_ID_js_streambox5", 0).getString("json_playlist", "").contains("World News"));
    }

    /** Job 7: log out from the playlist home: no login type, no cached playlist, the users list opens. */
    @Test
    public void logOutClearsPlaylistAndOpensUsersList() {
        TestSupport.signIn(app, server, "playlist");
        SharedPreferences lists = app.getSharedPreferences("APPLICATION_ID_js_streambox5", 0);
        // A cached playlist is put in place so the check can show that log out removes it.
        lists.edit().putString("json_playlist", "[]").apply();
        PlaylistActivity home = start(PlaylistActivity.class, "");
        home.findViewById(R.id.ll_logout).performClick();
        confirmLatestDialog();
        Intent next = nextStarted(home);
        assertEquals(UsersListActivity.class.getName(), next.getComponent().getClassName());
        // Log out clears the task, so back cannot return to the playlist home.
        assertNotEquals(0, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        assertEquals("none", prefs.getString("login_type", ""));
        // The cached playlist key is removed rather than emptied.
        assertFalse(lists.contains("json_playlist"));
    }
}
