/*
 * Handles the add-playlist screen's buttons: switching between URL and file input, validating and
 * submitting the playlist, going back to the users list, and picking a playlist file. Submission
 * reads fields the activity holds, including currentUrl, which the file picker result sets. It
 * then hands the chosen source to PlaylistLoadTask.
 */
package app.clicks;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.NetworkUtils;

import lantevik.streambox.R;
import lantevik.streambox.activity.AddPlaylistActivity;
import lantevik.streambox.activity.UsersListActivity;
import app.task.PlaylistLoadTask;
import app.util.AppConstants;
import library.version.TaskDispatcher;

public final class AddPlaylistClickListener implements View.OnClickListener {

    public final int caseId;
    public final AddPlaylistActivity activity;

    public AddPlaylistClickListener(AddPlaylistActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (caseId) {
            // Cases 0 and 1 differ only in the flag they pass to showInputMode.
            case 0: {
                activity.showInputMode(true);
                return;
            }
            case 1: {
                activity.showInputMode(false);
                return;
            }
            case 2: {
                // The old error is cleared first, so a corrected field does not keep showing it.
                activity.nameInput.setError(null);
                // Checks run in order and stop at the first failure: an empty name, then no picked
                // file in file mode, then an empty URL in URL mode, then no network in URL mode.
                if (TextUtils.isEmpty(activity.nameInput.getText().toString())) {
                    activity.nameInput.setError(AppConstants.getErrorText(activity.getString(R.string.error_field_required)));
                    activity.nameInput.requestFocus();
                } else if (Boolean.TRUE.equals(activity.fileMode) && activity.currentUrl.isEmpty()) {
                    Toasty.makeText(activity, activity.getString(R.string.err_username), Toast.LENGTH_SHORT);
                } else if (Boolean.FALSE.equals(activity.fileMode) &&
                        TextUtils.isEmpty(activity.urlInput.getText().toString())) {
                    activity.urlInput.setError(AppConstants.getErrorText(activity.getString(R.string.error_field_required)));
                    activity.urlInput.requestFocus();
                } else if (Boolean.FALSE.equals(activity.fileMode) &&
                        !NetworkUtils.isConnected(activity)) {
                    Toasty.makeText(activity, activity.getString(R.string.internet_not_connected), Toast.LENGTH_SHORT);
                } else {
                    String urlOrFile = Boolean.TRUE.equals(activity.fileMode)
                            ? activity.currentUrl
                            : activity.urlInput.getText().toString().trim();
                    PlaylistLoadTask task = new PlaylistLoadTask(activity,
                            activity.fileMode,
                            urlOrFile,
                            new TaskDispatcher(activity, 13)
                    );
                    task.execute();
                }
                return;
            }
            case 3: {
                // CLEAR_TOP clears any activities above an existing users list, and this screen
                // finishes, so back does not return here.
                activity.startActivity(new Intent(activity, UsersListActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .putExtra("from",""));
                activity.finish();
                return;
            }
            default: { // Pick a playlist file
                String permission;
                // The permission depends on the API level: READ_MEDIA_AUDIO from 33,
                // READ_EXTERNAL_STORAGE from 29 to 32, and WRITE_EXTERNAL_STORAGE below 29.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permission = Manifest.permission.READ_MEDIA_AUDIO;
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    permission = Manifest.permission.READ_EXTERNAL_STORAGE;
                } else {
                    permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                }

                boolean granted = ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
                if (!granted) {
                    // Without the permission, only the request is launched and the picker does not
                    // open on this click. The user has to click again once the permission is
                    // granted.
                    activity.permissionLauncher.launch(permission);
                }

                if (granted) {
                    // The submit button and status text are reset before picking, so the earlier
                    // file label stays cleared until a new .m3u file is accepted.
                    activity.submitButton.setBackgroundResource(R.drawable.bg_button_unselect);
                    activity.statusView.setText("");

                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("audio/*");
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, AddPlaylistActivity.M3U_MIME_TYPES);
                    activity.pickerLauncher.launch(intent);
                }
            }
        }
    }
}
