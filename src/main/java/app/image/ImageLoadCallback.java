package app.image;

import android.view.View;
import android.widget.ProgressBar;

import com.squareup.picasso.Callback;

/**
 * Picasso callback: kind 3 runs its fallback when the load fails, kind 12 hides its progress bar
 * once the load ends.
 */
public class ImageLoadCallback implements Callback {
    public final Object target;
    public final int kind;

    public ImageLoadCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onSuccess() {
        if (kind == 12) {
            ((ProgressBar) target).setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(Exception e) {
        if (kind == 12) {
            ((ProgressBar) target).setVisibility(View.GONE);
        } else {
            ((Runnable) target).run();
        }
    }
}
