/*
 * Asks for the notification permission when the device runs Android 13 (TIRAMISU) or later and the
 * permission is not yet granted; on older versions, or once it is granted, check does nothing.
 */
package app.prerequisite;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/** Checked when a home screen opens on a phone: push messages need the notification permission. */
public class PrerequisiteChecker {
    public final Activity activity;

    public PrerequisiteChecker(Activity activity) {
        this.activity = activity;
    }

    public void check() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            // Request code 2 is what the activity's permission result reports for this request.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 2);
        }
    }
}
