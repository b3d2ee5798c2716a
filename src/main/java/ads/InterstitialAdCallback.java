package ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/** Keeps the interstitial ad that loaded last; a failed load leaves none, so no ad is shown. */
public class InterstitialAdCallback extends InterstitialAdLoadCallback {
    public static InterstitialAd loadedAd;

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        loadedAd = ad;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        loadedAd = null;
        Log.d("InterstitialAd", "not loaded: " + error.getMessage());
    }
}
