package com.google.android.gms.ads.rewarded;

import android.content.Context;

import com.google.android.gms.ads.NoFill;
import com.google.android.gms.ads.AdRequest;

/** Stand-in for Google Mobile Ads' RewardedAd: an ad never loads, so the app's no-ad path runs. */
public abstract class RewardedAd {
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        NoFill.fail(callback);
    }
}
