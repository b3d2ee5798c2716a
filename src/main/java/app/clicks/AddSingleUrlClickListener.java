/*
 * Handles the add-single-URL screen. Case 0 validates the stream URL and name and starts loading
 * the stream. Any other case switches the login type to single stream and moves to
 * SingleStreamActivity.
 */
package app.clicks;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.util.AppConstants;
import lantevik.streambox.R;
import lantevik.streambox.activity.AddSingleURLActivity;
import lantevik.streambox.activity.SingleStreamActivity;

public final class AddSingleUrlClickListener implements View.OnClickListener {

    public final int caseId;
    public final AddSingleURLActivity activity;

    public AddSingleUrlClickListener(AddSingleURLActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (caseId) {
            case 0: {
                activity.urlInput.setError(null); // Reset errors.
                activity.nameInput.setError(null); // Reset errors.

                // Both values are trimmed before the checks, so whitespace-only input counts as
                // empty.
                String streamUrl = activity.urlInput.getText().toString().trim();
                String streamName = activity.nameInput.getText().toString().trim();

                // The URL is checked before the name, so with both empty only the URL field shows
                // an error and takes focus.
                if (TextUtils.isEmpty(streamUrl)) {
                    activity.urlInput.setError(AppConstants.getErrorText(activity.getString(R.string.error_field_required)));
                    activity.urlInput.requestFocus();
                } else if (TextUtils.isEmpty(streamName)) {
                    activity.nameInput.setError(AppConstants.getErrorText(activity.getString(R.string.error_field_required)));
                    activity.nameInput.requestFocus();
                } else {
                    // Reached only when both fields are non-empty, and the trimmed values are the
                    // ones passed to StreamLoadTask.
                    new StreamLoadTask(activity, streamUrl, streamName).execute();
                }
                return;
            }
            default: {
                // The login type is saved before the new screen starts. This screen then finishes,
                // and FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing
                // SingleStreamActivity.
                activity.preferences.setLoginType("single_stream");
                activity.startActivity(new Intent(activity, SingleStreamActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                activity.finish();
            }
        }
    }
}
