/*
 * Loads one of two database lists and installs it on the screen that started the task. Kind 8
 * reads the single-stream URLs for SingleStreamActivity; any other kind reads the users for
 * UsersListActivity. onPostExecute replaces the screen's list contents and sets a fresh adapter
 * whose taps go to an ActionDispatcher of kind 0.
 */
package app.clicks;

import android.app.Activity;

import java.util.ArrayList;

import app.adapter.MultiViewAdapter;
import app.player.ActionDispatcher;
import app.util.BackgroundTask;
import common.GenericAdapter;
import lantevik.streambox.activity.SingleStreamActivity;
import lantevik.streambox.activity.UsersListActivity;

/** Reads the saved single streams (kind 8) or the saved users (kind 9) from the database and lists them. */
public class ItemLoadTask extends BackgroundTask {
    public final Activity activity;
    public final int kind;
    private final ArrayList list = new ArrayList();

    public ItemLoadTask(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public String doInBackground() {
        try {
            // The cast follows the kind. If the kind does not match the activity's class, the cast
            // throws here, the exception is caught, and the list stays empty.
            list.addAll(kind == 8 ? ((SingleStreamActivity) activity).deviceAdapter.getSingleURLs()
                    : ((UsersListActivity) activity).deviceAdapter.getUsers());
            return "1";
        } catch (Exception e) {
            return "0";
        }
    }

    @Override
    public void onPostExecute(Object result) {
        if (activity.isFinishing()) {
            return;
        }
        if (kind == 8) {
            SingleStreamActivity screen = (SingleStreamActivity) activity;
            // Cleared before refilling, so a repeated load does not duplicate entries.
            screen.items.clear();
            screen.items.addAll(list);
            screen.recyclerView.setAdapter(new GenericAdapter(screen, screen.items, new ActionDispatcher(screen, 0)));
            screen.updateListVisibility();
        } else {
            UsersListActivity screen = (UsersListActivity) activity;
            screen.users.clear();
            screen.users.addAll(list);
            screen.recyclerView.setAdapter(new MultiViewAdapter(screen, screen.users, new ActionDispatcher(screen, 0), screen.deviceAdapter, 0));
            screen.updateListVisibility();
        }
    }
}
