/*
 * Receives the result of a poster image load for the movie or series details screen. A loaded
 * image is shown as a blurred backdrop, and a failed load shows the screen's placeholder. The mode
 * decides which details activity the host is cast to, so a mode of 0 with a series host, or the
 * reverse, fails with a cast error.
 */
package app.clicks;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.nemosofts.ActivityHost;
import androidx.nemosofts.material.BlurImage;

import image.ImageLoadListener;
import lantevik.streambox.activity.DetailsMovieActivity;
import lantevik.streambox.activity.DetailsSeriesActivity;

public final class ImageLoadCallback implements ImageLoadListener {

    /**
     * Any value other than 0, including negative ones, takes the series path.
     */
    public final int mode; // 0 for movie, otherwise series
    public final ActivityHost activity;
    public final ImageView imageView;

    public ImageLoadCallback(ActivityHost activity, ImageView imageView, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public final void onLoadFailed() {
        switch (mode) {
            case 0:
                // Updates are skipped while the activity is finishing, so views of a closing
                // screen are not touched.
                if (((DetailsMovieActivity) activity).isFinishing()) {
                    return;
                }
                imageView.setImageResource(((DetailsMovieActivity) activity).placeholderRes);
                break;
            default:
                if (((DetailsSeriesActivity) activity).isFinishing()) {
                    return;
                }
                imageView.setImageResource(((DetailsSeriesActivity) activity).placeholderRes);
                break;
        }

    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        switch (mode) {
            case 0:
                // A null bitmap is ignored, and the image view keeps whatever it already shows.
                if (((DetailsMovieActivity) activity).isFinishing() || bitmap == null) {
                    return;
                }
                // The blur radius comes from the activity's config helper. Any error from blurring
                // or setting the bitmap is swallowed, so the view keeps its previous image.
                try {
                    Bitmap blurred = BlurImage.fastBlur(bitmap, 1f, ((DetailsMovieActivity) activity).configHelper.getBlurRadius());
                    imageView.setImageBitmap(blurred);
                } catch (Exception e) {
                    // ignored
                }
                break;
            default:
                if (((DetailsSeriesActivity) activity).isFinishing() || bitmap == null) {
                    return;
                }
                try {
                    Bitmap blurred = BlurImage.fastBlur(bitmap, 1f, ((DetailsSeriesActivity) activity).spHelper.getBlurRadius());
                    imageView.setImageBitmap(blurred);
                } catch (Exception e) {
                    // ignored
                }
                break;
        }
    }
}
