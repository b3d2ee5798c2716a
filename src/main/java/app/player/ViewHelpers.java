package app.player;

import android.media.MediaCodec;
import android.widget.Toolbar;

import java.util.Spliterator;
import java.util.Spliterators;

import com.google.common.collect.ImmutableCollection;

import lantevik.streambox.activity.DownloadService;

public abstract class ViewHelpers {

    /**
     * Arguments pass straight through as the encrypted and skipped block counts of the pattern.
     */
    public static MediaCodec.CryptoInfo.Pattern newCryptoPattern(int a, int a2) {
        int i = a;
        return new MediaCodec.CryptoInfo.Pattern(i, a2);
    }

    public static Spliterator toSpliterator(ImmutableCollection exoLiveRef) {
        // 1296 is ORDERED | NONNULL | IMMUTABLE (16 + 256 + 1024).
        return Spliterators.spliterator(exoLiveRef, 1296);
    }

    public static void resetTitleMarginStart(Toolbar toolbar) {
        toolbar.setTitleMarginStart(0);
    }

    /**
     * 1 is STOP_FOREGROUND_REMOVE, so the notification is removed as well.
     */
    public static void stopForegroundNotification(DownloadService downloadService) {
        // stop notification
        downloadService.stopForeground(1);
    }

    public static void noOp() {
    }
}
