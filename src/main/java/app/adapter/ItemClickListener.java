/*
 * Handles a row tap for two adapters, chosen by kind. Kind 0 reads the tapped StreamRequest from a
 * GenericAdapter. If the device is online, it saves single_stream as login_type in private
 * preferences and opens the player with the stream's name and URL. Any other kind reads the tapped
 * UserItem from a MixedListAdapter and, when online, starts a LoginTask against that user's server
 * with credentials built from the user name and password.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.NetworkUtils;

import java.util.ArrayList;

import lantevik.streambox.activity.ExoPlayerActivity;
import lantevik.streambox.activity.SignInDeviceActivity;
import lantevik.streambox.activity.SingleStreamActivity;
import common.GenericAdapter;
import app.player.ActionDispatcher;
import listener.TaskCallback;
import app.item.StreamRequest;
import app.item.UserItem;
import androidx.recyclerview.widget.RecyclerView;
import task.LoginTask;
import app.analytics.AnalyticsTracker;
import app.util.AppConstants;

public final class ItemClickListener implements View.OnClickListener {

    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;
    /**
     * Holds the position given at bind time; onClick looks items up by the holder's current
     * adapter position instead.
     */
    public final int position;

    public ItemClickListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        switch(kind) {
            case 0 :
            {
                GenericAdapter streamAdapter = (GenericAdapter) this.adapter;
                // secondary is treated as a list of StreamRequest. The index comes from
                // getAdapterPosition at click time, so a row that has moved since binding still
                // maps to its own item.
                StreamRequest clicked = (StreamRequest) ((ArrayList) streamAdapter.secondary).get(((StreamHolder) holder).getAdapterPosition());
                ActionDispatcher dispatcher = (ActionDispatcher) streamAdapter.tertiary;
                SingleStreamActivity activity = (SingleStreamActivity) dispatcher.target;
                if (!NetworkUtils.isConnected(activity)) {
                    Toasty.makeText(activity, activity.getString(2131886269), Toast.LENGTH_SHORT);
                } else {
                    new AnalyticsTracker(activity);
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so the new login_type can already be read when the player
                    // activity starts.
                    SharedPreferences.Editor editor = activity.getSharedPreferences("APPLICATION_ID_sp_streambox5", Context.MODE_PRIVATE).edit();
                    editor.putString("login_type", "single_stream");
                    editor.apply();
                    // The name and URL come from the row that was clicked, at its current
                    // adapter position.
                    Intent intent = new Intent(activity, ExoPlayerActivity.class);
                    intent.putExtra("player_type", "single");
                    intent.putExtra("video_name", clicked.name);
                    intent.putExtra("video_url", clicked.url);
                    activity.startActivity(intent);
                }
                return;
            }
            default :
            {
                MixedListAdapter userAdapter = (MixedListAdapter) this.adapter;
                // MixedListAdapter in mode 2 binds LabelViewHolder rows and creates this listener
                // with kind 1, so the holder cast holds on that path.
                UserItem user = (UserItem) userAdapter.items.get(((LabelViewHolder) holder).getAdapterPosition());
                // The user is the clicked row, at its current adapter position.
                SignInDeviceActivity activity = (SignInDeviceActivity) ((ActionDispatcher) userAdapter.extra).target;
                if (!NetworkUtils.isConnected(activity)) {
                    Toast.makeText(activity, activity.getString(2131886269), Toast.LENGTH_SHORT).show();
                } else {
                    // The task is only started here; this listener does not wait for its result.
                    new LoginTask(new TaskCallback(activity, user, 5, false), user.serverUrl, AppConstants.buildCredentials(user.userName, user.password)).execute();
                }
                return;
            }
        }
    }
}
