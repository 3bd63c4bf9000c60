package splash;

import android.content.Context;

import ads.core.AdConfig;
import ads.core.AppDelegate;
import ads.model.AdObject;

/**
 * A provider's splash ad: a full-screen ad loaded at launch; on only when its unit is set.
 */
public abstract class SplashAdManager {
    public AdObject adUnit;

    public boolean isEnabled() {
        AdConfig provider = (AdConfig) AppDelegate.instance.delegate;
        return provider != null && provider.splashSettings().adUnit != null;
    }

    public void load(Context context, SplashAdRequest request) {
        adUnit = request.adUnit;
        AdConfig provider = (AdConfig) AppDelegate.instance.delegate;
        provider.interstitialAds().load(context, request.adUnit);
    }

    public boolean isLoaded() {
        AdConfig provider = (AdConfig) AppDelegate.instance.delegate;
        return provider != null && provider.interstitialAds().isLoaded();
    }
}
