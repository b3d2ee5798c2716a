// Stand-in for the maker's toast helper of the androidx.nemosofts library (not served): shows a
// Toast of the message (on the main thread); duration 0 is short, any other value long.
package androidx.nemosofts.material;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

public final class Toasty {

    private Toasty() {
    }

    public static void makeText(Context context, String message, int duration) {
        // Callers also toast from worker threads (the VPN config download): shown on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> makeText(context, message, duration));
            return;
        }
        Toast.makeText(context, message, duration == 0 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
    }

    /** The Boolean (an error flag) changes nothing visible beyond the text. */
    public static void makeText(Context context, Boolean isError, String message, int duration) {
        makeText(context, message, duration);
    }

    /** Click handler of the toast's dismiss view: closes the dialog. */
    public static void a(Dialog dialog, View view) {
        dialog.dismiss();
    }
}
