/*
 * Checks the activation code and connectivity, then runs a StreamLoadTask for get_device_user and
 * forwards its start and result callbacks to one of the screen's TaskDispatchers.
 */
package clicks;

import android.content.Intent;
import android.view.View;

import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.NetworkUtils;

import java.util.ArrayList;

import app.callback.ItemsHandler;
import app.clicks.StreamLoadTask;
import library.version.TaskDispatcher;
import lantevik.streambox.activity.AddPlaylistActivity;
import lantevik.streambox.activity.SignInCodeActivity;

/**
 * Buttons of the activation-code screen: 0 submit (the panel's users for the code go to the
 * screen's TaskDispatcher, which logs in as the first), 1 M3U login.
 */
public class SignInCodeClickListener implements View.OnClickListener {
    public final SignInCodeActivity activity;
    public final int kind;

    public SignInCodeClickListener(SignInCodeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Any non-zero kind, not only 1, opens the M3U screen.
        if (kind != 0) {
            activity.startActivity(new Intent(activity, AddPlaylistActivity.class));
            return;
        }
        String code = activity.codeInput.getText().toString().trim();
        if (code.isEmpty()) {
            Toasty.makeText(activity, "Enter the activation code", 0);
            return;
        }
        // Empty input is checked before connectivity, so an empty field never reports a network
        // problem.
        if (!NetworkUtils.isConnected(activity)) {
            Toasty.makeText(activity, activity.getString(2131886269), 0);
            return;
        }
        // One dispatcher is made per submit; the anonymous ItemsHandler below only relays to it,
        // adapting the task's callback type to the dispatcher's methods.
        TaskDispatcher dispatcher = new TaskDispatcher(activity, 26);
        // The code is passed as the fourth argument of buildRequest, with the other text arguments
        // left empty.
        new StreamLoadTask(new ItemsHandler() {
            @Override
            public void onStart() {
                dispatcher.onStart();
            }

            @Override
            public void onResult(String status, ArrayList list) {
                dispatcher.onListLoaded(status, list);
            }
        }, activity.codeClient.buildRequest("get_device_user", "", "", code, "")).execute();
    }
}
