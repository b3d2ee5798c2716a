package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Not an SDK class: the one place where this stand-in answers an ad load. No ad service is
 * reachable here, so every load reports "no fill" (code 3) to its callback on the main thread.
 */
public final class NoFill {
    private NoFill() {
    }

    public static void fail(AdLoadCallback<?> callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(new LoadAdError(3, "No fill.")));
        }
    }
}
