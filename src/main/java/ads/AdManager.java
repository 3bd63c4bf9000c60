/*
 * A singleton that starts a rewarded-ad load through the running provider's rewarded manager.
 */
package ads;

import android.content.Context;

import ads.core.BaseAdsProvider;
import ads.core.AppDelegate;
import ads.core.LoadListener;
import ads.model.AdObject;

/**
 * Loads a rewarded ad of the running provider ahead of its show.
 */
public final class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void loadRewardAd(Context context, AdObject unit, LoadListener listener) {
        // With no provider, or no rewarded manager, the listener gets onLoadFailed(null) at once,
        // so listeners must accept a null error.
        BaseAdsProvider provider = (BaseAdsProvider) AppDelegate.instance.delegate;
        if (provider == null || provider.rewardedAds() == null) {
            listener.onLoadFailed(null);
            return;
        }
        provider.rewardedAds().loadAd(context, unit, listener);
    }
}
