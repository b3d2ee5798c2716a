package ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/** Keeps the rewarded ad that loaded last; a failed load leaves none, so no ad is shown. */
public class RewardedAdCallback extends RewardedAdLoadCallback {
    public static RewardedAd loadedAd;

    @Override
    public void onAdLoaded(RewardedAd ad) {
        loadedAd = ad;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        loadedAd = null;
        Log.d("RewardedAd", "not loaded: " + error.getMessage());
    }
}
