// Stand-in for Google Mobile Ads (AdMob): a mediation interstitial adapter.
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialAdapter {
}
