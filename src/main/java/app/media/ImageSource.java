package app.media;

import android.content.Intent;
import android.widget.Toast;

import java.util.ArrayList;

import app.components.LoginHelper;
import app.helper.ConfigHelper;
import app.listeners.MovieLoadCallback;
import app.model.LoginRequest;
import app.prefs.AppPreferences;
import lantevik.streambox.R;
import lantevik.streambox.activity.PlaylistActivity;
import lantevik.streambox.activity.UsersListActivity;

/**
 * The reload of a saved playlist user (kind 8): the parsed playlist replaces the stored one, the
 * login becomes "playlist" under the saved name and the playlist home opens. The same merged name
 * is also a media3 holder, whose users read primary and secondary.
 */
public class ImageSource implements MovieLoadCallback {
    public Object primary;
    public Object secondary;
    public int kind;
    public UsersListActivity activity;
    public LoginHelper helper;
    public String name;
    public boolean fileMode;

    public ImageSource() {
    }

    public ImageSource(int kind, UsersListActivity activity, LoginHelper helper, String name, boolean fileMode) {
        this.kind = kind;
        this.activity = activity;
        this.helper = helper;
        this.name = name;
        this.fileMode = fileMode;
    }

    @Override
    public void onStart() {
        Toast.makeText(activity, name, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoginResult(String status, String message, ArrayList list) {
        if (activity.isFinishing()) {
            return;
        }
        if (!"1".equals(status) || list.isEmpty()) {
            Toast.makeText(activity, "1".equals(status) ? activity.getString(R.string.no_data_found) : message, Toast.LENGTH_SHORT).show();
            return;
        }
        new AppPreferences(activity, 0).insertPlaylists(list);
        ConfigHelper settings = new ConfigHelper(activity, 16);
        // the saved user of this name and URL (the message on success) becomes the current one
        for (LoginRequest user : activity.users) {
            if ("playlist".equals(user.type) && name.equals(user.label) && message.equals(user.url)) {
                settings.setCurrentUserId(user.id);
            }
        }
        settings.setLoginType("playlist");
        settings.setAnyName(name);
        activity.startActivity(new Intent(activity, PlaylistActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        activity.finish();
    }
}
