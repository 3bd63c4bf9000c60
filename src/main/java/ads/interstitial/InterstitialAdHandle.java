/*
 * Wraps one AdMob InterstitialAd in the common LoadedAd type so the load callbacks can pass it on;
 * the reference is final and set once.
 */
package ads.interstitial;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.core.LoadedAd;

/**
 * A loaded AdMob interstitial ad as the load callbacks hand it on (AdAdapterBase sets its paid-event listener).
 */
public final class InterstitialAdHandle extends LoadedAd {
    public final InterstitialAd ad;

    public InterstitialAdHandle(InterstitialAd ad) {
        this.ad = ad;
    }
}
