/*
 * One class serves several list kinds, and each entry point reads the inherited target and payload
 * as different types: onRefresh as an Activity and an Intent, deleteItem as a GenericAdapter and a
 * StreamHolder, and onItemClick as an Activity and its list of SettingItem tiles. A settings tap
 * is routed by comparing the tile's title with string resources. The match then starts a screen or
 * an external intent, opens a dialog, or shows a toast. Preferences go through ConfigHelper with
 * mode 16, and saved streams and downloads go through DeviceAdapter.
 */
package app.listener;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.InputType;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import app.adapter.StreamHolder;
import app.clicks.StorageTask;
import app.constants.ApiConstants;
import app.database.DeviceAdapter;
import app.dialog.DeleteCallback;
import app.dialog.DialogHolder;
import app.dialog.TitleToast;
import app.handler.ListClickHandler;
import app.helper.ConfigHelper;
import app.item.DownloadCallback;
import app.item.SettingItem;
import app.item.StreamRequest;
import common.GenericAdapter;
import helper.AdLoadListener;
import lantevik.streambox.R;
import lantevik.streambox.activity.DownloadActivity;
import lantevik.streambox.activity.ProfileActivity;
import lantevik.streambox.activity.SettingAutomationActivity;
import lantevik.streambox.activity.SettingClearDataActivity;
import lantevik.streambox.activity.SettingFormatActivity;
import lantevik.streambox.activity.SettingGeneralActivity;
import lantevik.streambox.activity.SettingMultiScreenActivity;
import lantevik.streambox.activity.SettingPlayerActivity;
import lantevik.streambox.activity.SettingTimeFormatActivity;
import lantevik.streambox.activity.SettingUIActivity;
import lantevik.streambox.activity.UsersListActivity;
import lantevik.streambox.activity.WebActivity;

/**
 * A list's click handler by kind: 7 the cast of a movie and 9 the login-method menu (their rows
 * are handled by ClickDispatcher, which reads target and payload), 8 the intent started once the
 * parental PIN was accepted, 10 the settings tiles, 11 removing a saved single stream.
 */
public class ClickListener extends ListClickHandler implements DeleteCallback, AdLoadListener {
    public final int kind;

    /**
     * target and payload pass to ListClickHandler unchanged; each method casts them without
     * checks, so they must match the entry point that will be called, or a ClassCastException
     * follows.
     */
    public ClickListener(int kind, Object target, Object payload) {
        super(target, payload);
        this.kind = kind;
    }

    /**
     * Unlike open(), this does not catch ActivityNotFoundException.
     */
    @Override
    public void onRefresh() {
        ((Activity) target).startActivity((Intent) payload);
    }

    /**
     * The adapter's primary field must hold the Activity and its secondary field the ArrayList
     * behind the rows; the row position is read now, not when the row was bound, so it stays
     * correct after earlier removals.
     */
    @Override
    public void deleteItem() {
        GenericAdapter adapter = (GenericAdapter) target;
        ArrayList list = (ArrayList) adapter.secondary;
        int position = ((StreamHolder) payload).getBindingAdapterPosition();
        // getBindingAdapterPosition gives -1 for an unbound row, and the list may have shrunk;
        // returning here avoids an IndexOutOfBoundsException or removing the wrong entry.
        if (position < 0 || position >= list.size()) {
            return;
        }
        Activity activity = (Activity) adapter.primary;
        // The entry leaves the in-memory list first and its id then drives the database delete, so
        // list and storage stay in step; notifyItemRemoved with the same position removes only
        // that row.
        new DeviceAdapter(activity).removeSingleURL(((StreamRequest) list.remove(position)).id);
        adapter.notifyItemRemoved(position);
        Toast.makeText(activity, activity.getString(R.string.txt_device_removed), Toast.LENGTH_SHORT).show();
    }

    /** A settings tile was tapped (kind 10); the tile is told by its title. */
    public void onItemClick(int position) {
        Activity activity = (Activity) target;
        // payload must be the same list the tiles were built from, so position indexes it
        // directly.
        String title = ((ArrayList<SettingItem>) payload).get(position).title;
        String pkg = activity.getPackageName();
        // Titles are tested in this order and the first match wins; a title that matches nothing
        // is simply shown as a toast.
        if (title.equals(activity.getString(R.string.general_settings))) {
            open(activity, new Intent(activity, SettingGeneralActivity.class));
        } else if (title.equals(activity.getString(R.string.theme_settings))) {
            open(activity, new Intent(activity, SettingUIActivity.class));
        } else if (title.equals(activity.getString(R.string.format_settings))) {
            open(activity, new Intent(activity, SettingFormatActivity.class));
        } else if (title.equals(activity.getString(R.string.automation_settings))) {
            open(activity, new Intent(activity, SettingAutomationActivity.class));
        } else if (title.equals(activity.getString(R.string.clear_data_settings))) {
            open(activity, new Intent(activity, SettingClearDataActivity.class));
        } else if (title.equals(activity.getString(R.string.player_settings))) {
            open(activity, new Intent(activity, SettingPlayerActivity.class));
        } else if (title.equals(activity.getString(R.string.time_format_settings))) {
            open(activity, new Intent(activity, SettingTimeFormatActivity.class));
        } else if (title.equals(activity.getString(R.string.multi_screen_settings))) {
            open(activity, new Intent(activity, SettingMultiScreenActivity.class));
        } else if (title.equals(activity.getString(R.string.account_info))) {
            open(activity, new Intent(activity, ProfileActivity.class));
        } else if (title.equals(activity.getString(R.string.privacy_policy_1))) {
            open(activity, new Intent(activity, WebActivity.class).putExtra("web_url", ApiConstants.baseUrl + "privacy").putExtra("page_title", title));
        } else if (title.equals(activity.getString(R.string.terms_condition_1))) {
            open(activity, new Intent(activity, WebActivity.class).putExtra("web_url", ApiConstants.baseUrl + "terms").putExtra("page_title", title));
        } else if (title.equals(activity.getString(R.string.department_of_mail_1))) {
            // The recipient is the stored "app_email" setting, and the system chooses the mail app
            // through ACTION_SENDTO.
            open(activity, new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + new ConfigHelper(activity, 16).getString("app_email"))));
        } else if (title.equals(activity.getString(R.string.share_this_app))) {
            open(activity, Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + pkg), title));
        } else if (title.equals(activity.getString(R.string.rate_this_app))) {
            open(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
        } else if (title.equals(activity.getString(R.string.more_apps_settings))) {
            open(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + pkg)));
        } else if (title.equals(activity.getString(R.string.request_submit))) {
            new TitleToast(activity).show(title);
        } else if (title.equals(activity.getString(R.string.manage_server))) {
            open(activity, new Intent(activity, UsersListActivity.class));
        } else if (title.equals(activity.getString(R.string.change_password)) || title.equals(activity.getString(R.string.parental_control))) {
            changePin(activity, title);
        } else if (title.equals(activity.getString(R.string.logout))) {
            new AlertDialog.Builder(activity).setMessage(title)
                    .setPositiveButton(R.string.exit_yes, (d, which) -> logout(activity))
                    .setNegativeButton(R.string.exit_no, null).show();
        } else if (title.equals(activity.getString(R.string.record_scheduler))) {
            open(activity, new Intent(activity, DownloadActivity.class).putExtra("recordings", true));
        } else if (title.equals(activity.getString(R.string.record_clear))) {
            // The clearing runs in the callback handed to DialogHolder, not at tap time.
            DialogHolder.show(activity, () -> clearRecordings(activity, title));
        } else {
            Toast.makeText(activity, title, Toast.LENGTH_SHORT).show();
        }
    }

    /** Deletes ProgramRecorder's recordings, files and rows, and says so as the clear-data entries do. */
    private static void clearRecordings(Activity activity, String title) {
        DeviceAdapter db = new DeviceAdapter(activity);
        // Only downloads that StorageTask marks as recordings are touched, and ordinary videos
        // stay; the row is removed whatever File.delete returns, so a recording whose file is
        // already gone still loses its row.
        for (DownloadCallback download : db.getDownloads()) {
            if (StorageTask.isRecording(download)) {
                new File(download.url).delete();
                db.removeDownload(download.url);
            }
        }
        Toast.makeText(activity, title + " Success", Toast.LENGTH_LONG).show();
    }

    /**
     * Turns a missing handler app into a toast with the exception message instead of a crash.
     */
    private static void open(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /** Sets the parental PIN (preference "parental_pin") that DialogHolder asks for. */
    private static void changePin(Activity activity, String title) {
        EditText input = new EditText(activity);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        new AlertDialog.Builder(activity).setTitle(title).setView(input)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    // Input shorter than four digits is dropped silently and the old PIN stays,
                    // e.g. "123" is ignored and "1234" is saved.
                    if (input.getText().length() >= 4) {
                        ((SharedPreferences.Editor) new ConfigHelper(activity, 16).editor)
                                .putString("parental_pin", input.getText().toString()).apply();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    /** Logs out as the playlist home does: no login type, no stored playlist, back to the users list. */
    private static void logout(Activity activity) {
        // Login type, the islogged flag and the stored playlist JSON (kept in a separate
        // preferences file) are all cleared, so a later start finds no session.
        ConfigHelper settings = new ConfigHelper(activity, 16);
        settings.setLoginType("none");
        ((SharedPreferences.Editor) settings.editor).putBoolean("islogged", false).apply();
        activity.getSharedPreferences("APPLICATION_ID_js_streambox5", 0).edit().remove("json_playlist").apply();
        // NEW_TASK with CLEAR_TASK empties the back stack so Back cannot return to a logged-in
        // screen, and finish() closes this screen as well.
        activity.startActivity(new Intent(activity, UsersListActivity.class).putExtra("from", "")
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        activity.finish();
    }
}
