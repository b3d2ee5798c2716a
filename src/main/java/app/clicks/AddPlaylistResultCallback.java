/*
 * Receives the results of the add-playlist screen's two launchers: case 0 handles the permission
 * request and any other case handles the file picker. A picked file is accepted only when its
 * display name contains ".m3u". Its URI string then becomes the activity's currentUrl, which
 * submission reads in file mode, and the status text and submit button show the selection.
 */
package app.clicks;

import android.app.Activity;
import android.net.Uri;
import android.widget.Toast;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import androidx.nemosofts.material.Toasty;

import lantevik.streambox.R;
import lantevik.streambox.activity.AddPlaylistActivity;

public final class AddPlaylistResultCallback implements ActivityResultCallback {

    public final int caseId;
    public final AddPlaylistActivity activity;

    public AddPlaylistResultCallback(AddPlaylistActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object result) {
        switch (caseId) {
            case 0: { // Permission result
                // The result is a Boolean, and only TRUE counts as granted, so a null result shows
                // the resource message as well.
                Boolean granted = (Boolean) result;
                Toast.makeText(activity,
                        Boolean.TRUE.equals(granted) ? "Permission granted" : activity.getResources().getString(2131886266),
                        Toast.LENGTH_SHORT).show();
                return;
            }
            default: { // File picker result
                ActivityResult activityResult = (ActivityResult) result;
                // A cancelled result, or one without a data intent, is
                // ignored and keeps the current selection.
                if (activityResult != null && activityResult.getResultCode() == Activity.RESULT_OK && activityResult.getData() != null) {
                    // The URI is the picked document, taken from the result intent's data.
                    Uri uri = activityResult.getData().getData();
                    if (uri != null) {
                        try {
                            String fileName = files.FileNames.displayName(activity, uri);
                            // The match is a plain substring test, so a name such as "list.m3u8"
                            // also passes, while a null name is rejected.
                            if (fileName != null && fileName.contains(".m3u")) {
                                activity.currentUrl = uri.toString();
                                activity.statusView.setText(fileName);
                                activity.submitButton.setBackgroundResource(R.drawable.bg_button_select);
                                Toasty.makeText(activity, activity.getString(R.string.file_selected), Toast.LENGTH_LONG);
                            } else {
                                // A rejected name, or any exception while reading it, calls
                                // clearInput(); a null URI leaves everything unchanged.
                                activity.clearInput();
                            }
                        } catch (Exception e) {
                            activity.clearInput();
                        }
                    }
                }
            }
        }
    }
}
