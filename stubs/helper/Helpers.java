// Stand-in for a merged static holder of library internals: Guava's Futures.getDone and emoji2's DefaultEmojiCompatConfig.create (compile-only).
package helper;

import android.content.Context;

import java.util.concurrent.ExecutionException;

public final class Helpers {
    public static Object getDone(com.google.common.util.concurrent.ListenableFuture future) throws ExecutionException {
        throw new IllegalStateException("Future was expected to be done");
    }

    public static androidx.emoji2.text.FontRequestEmojiCompatConfig createEmojiConfig(Context context) {
        return null;
    }
}
