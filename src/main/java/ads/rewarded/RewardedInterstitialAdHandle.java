package ads.rewarded;

import ads.core.LoadedAd;

/**
 * A loaded rewarded-interstitial ad (no such format is loaded here; AdAdapterBase only tests for it).
 */
public final class RewardedInterstitialAdHandle extends LoadedAd {
}
