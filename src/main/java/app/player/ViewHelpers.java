/*
 * Static wrappers that each make one framework call. They build a MediaCodec crypto pattern, turn
 * an immutable collection into a spliterator, clear a toolbar's start title margin, and stop a
 * download service's foreground state.
 */
package app.player;

import android.app.Service;
import android.media.MediaCodec;
import android.widget.Toolbar;

import java.util.Spliterator;
import java.util.Spliterators;

import com.google.common.collect.ImmutableCollection;

import lantevik.streambox.activity.DownloadService;

public abstract class ViewHelpers {

    public static MediaCodec.CryptoInfo.Pattern newCryptoPattern(int encryptedBlocks, int skippedBlocks) {
        return new MediaCodec.CryptoInfo.Pattern(encryptedBlocks, skippedBlocks);
    }

    public static Spliterator toSpliterator(ImmutableCollection collection) {
        // The flags declare the spliterator ordered, free of nulls and immutable, and its size is
        // taken from the collection.
        return Spliterators.spliterator(collection, Spliterator.ORDERED | Spliterator.NONNULL | Spliterator.IMMUTABLE);
    }

    public static void resetTitleMarginStart(Toolbar toolbar) {
        toolbar.setTitleMarginStart(0);
    }

    /**
     * STOP_FOREGROUND_REMOVE removes the notification as well.
     */
    public static void stopForegroundNotification(DownloadService downloadService) {
        // stop notification
        downloadService.stopForeground(Service.STOP_FOREGROUND_REMOVE);
    }

    public static void noOp() {
    }
}
