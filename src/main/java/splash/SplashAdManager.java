/*
 * Splash ads reuse the interstitial pipeline. load() stores the request's unit and starts an
 * interstitial load, and isLoaded() reports the interstitial's state. isEnabled() is true only
 * when a provider exists and its splash settings name a unit.
 */
package splash;

import android.content.Context;

import ads.core.BaseAdsProvider;
import ads.core.AppDelegate;
import ads.model.AdObject;

/**
 * A provider's splash ad: a full-screen ad loaded at launch; on only when its unit is set.
 */
public abstract class SplashAdManager {
    public AdObject adUnit;

    public boolean isEnabled() {
        BaseAdsProvider provider = (BaseAdsProvider) AppDelegate.instance.delegate;
        return provider != null && provider.splashSettings().adUnit != null;
    }

    public void load(Context context, SplashAdRequest request) {
        adUnit = request.adUnit;
        BaseAdsProvider provider = (BaseAdsProvider) AppDelegate.instance.delegate;
        // Unlike the checks, load() reads the provider without a null test, so it must be called
        // only after AppDelegate has a provider.
        provider.interstitialAds().load(context, request.adUnit);
    }

    public boolean isLoaded() {
        BaseAdsProvider provider = (BaseAdsProvider) AppDelegate.instance.delegate;
        return provider != null && provider.interstitialAds().isLoaded();
    }
}
