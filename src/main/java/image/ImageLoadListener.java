package image;

import android.graphics.Bitmap;

/** Receives a poster bitmap loaded for a details screen, or the failure. */
public interface ImageLoadListener {
    void onLoadFailed();

    void onBitmapLoaded(Bitmap bitmap);
}
