// Stand-in for Google Mobile Ads (AdMob): a rewarded interstitial ad, as far as the app reaches it (its paid-event listener).
package com.google.android.gms.ads.rewardedinterstitial;

import com.google.android.gms.ads.OnPaidEventListener;

public class RewardedInterstitialAd {
    /**
     * Ignored here; the real ad reports its earnings to it.
     */
    public void setOnPaidEventListener(OnPaidEventListener listener) {
    }
}
