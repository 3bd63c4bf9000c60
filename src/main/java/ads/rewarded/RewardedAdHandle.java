/*
 * Wraps one AdMob RewardedAd in the common LoadedAd type; the reference is final and set once.
 */
package ads.rewarded;

import com.google.android.gms.ads.rewarded.RewardedAd;

import ads.core.LoadedAd;

/**
 * A loaded AdMob rewarded ad as the load callbacks hand it on (AdAdapterBase sets its paid-event listener).
 */
public final class RewardedAdHandle extends LoadedAd {
    public final RewardedAd ad;

    public RewardedAdHandle(RewardedAd ad) {
        this.ad = ad;
    }
}
