/*
 * Runs as a BackgroundTask. The progress dialog shows first and doInBackground empties both cache
 * folders. onPostExecute then measures the size again and rebuilds the options so they show the
 * new value.
 */
package app.clicks;

import android.widget.Toast;

import androidx.nemosofts.utils.FormatUtils;

import java.io.File;

import app.util.BackgroundTask;
import lantevik.streambox.R;
import lantevik.streambox.activity.SettingClearDataActivity;

/** Empties the internal and external cache folders, then shows the new cache size in the options. */
public class CacheSizeTask extends BackgroundTask {
    public final SettingClearDataActivity activity;
    public final int kind;

    public CacheSizeTask(SettingClearDataActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPreExecute() {
        activity.progressDialog.show();
    }

    @Override
    public String doInBackground() {
        clear(activity.getCacheDir());
        clear(activity.getExternalCacheDir());
        return "1";
    }

    private static void clear(File folder) {
        // A null external cache folder, or a folder that cannot be listed, gives null here and is
        // skipped.
        File[] files = folder == null ? null : folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Children are emptied first, because File.delete only removes a directory that is
                // empty.
                clear(file);
            }
            file.delete();
        }
    }

    @Override
    public void onPostExecute(Object result) {
        // If the screen has closed in the meantime, nothing is touched, not even the dialog.
        if (activity.isFinishing()) {
            return;
        }
        activity.progressDialog.dismiss();
        // The size is measured from disk again rather than set to zero, because some files may
        // remain.
        activity.cacheSizeText = FormatUtils.formatFileSize(SettingClearDataActivity.getFolderSize(activity.getCacheDir())
                + SettingClearDataActivity.getFolderSize(activity.getExternalCacheDir()));
        activity.loadOptions();
        if (activity.optionsAdapter != null) {
            activity.optionsAdapter.notifyDataSetChanged();
        }
        Toast.makeText(activity, activity.getString(R.string.clear_cache), Toast.LENGTH_SHORT).show();
    }
}
