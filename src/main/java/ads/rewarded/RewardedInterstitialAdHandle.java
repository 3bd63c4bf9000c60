/*
 * Wraps one AdMob RewardedInterstitialAd in the common LoadedAd type so it can travel the same
 * paths as the other formats' ads.
 */
package ads.rewarded;

import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import ads.core.LoadedAd;

/**
 * A loaded rewarded-interstitial ad (no such format is loaded here; AdAdapterBase sets its paid-event listener).
 */
public final class RewardedInterstitialAdHandle extends LoadedAd {
    public final RewardedInterstitialAd ad;

    public RewardedInterstitialAdHandle(RewardedInterstitialAd ad) {
        this.ad = ad;
    }
}
