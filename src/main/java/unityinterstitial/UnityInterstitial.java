/*
 * Singleton over UnityAds that holds the loaded placement id. request reports each load outcome
 * through onLoadResult, and present takes and clears the id, shows it, and maps Unity's show
 * events onto the ShowListener. Every show ends with onFinished and a new load, whether it failed
 * or completed.
 */
package unityinterstitial;

import android.app.Activity;
import android.content.Context;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import ads.core.ShowListener;
import config.ConfigItem;
import interstitial.InterstitialAdManager;

/**
 * The Unity Ads interstitial.
 */
public final class UnityInterstitial extends InterstitialAdManager {
    private static final UnityInterstitial INSTANCE = new UnityInterstitial();
    /**
     * Set only by a successful load and cleared only by present, so isLoaded means a placement is
     * waiting to be shown.
     */
    public String loadedPlacement;

    public static UnityInterstitial getInstance() {
        return INSTANCE;
    }

    @Override
    public int network() {
        return 4;
    }

    @Override
    public boolean isLoaded() {
        return loadedPlacement != null;
    }

    @Override
    public void request(Context context, String unitId) {
        UnityAds.load(unitId, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                loadedPlacement = placementId;
                onLoadResult(true);
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                // A failed load leaves any earlier placement id as it was.
                onLoadResult(false);
            }
        });
    }

    @Override
    public void present(Activity activity, final ShowListener listener) {
        String placementId = loadedPlacement;
        loadedPlacement = null;
        UnityAds.show(activity, placementId, new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                // The failure order is onFailed, with code -1 and Unity's message, then
                // onFinished(false); load then asks for a replacement.
                listener.onFailed(new ConfigItem(-1, message));
                listener.onFinished(false);
                load(context, null);
            }

            @Override
            public void onUnityAdsShowStart(String placementId) {
                // Show start counts as both shown and an impression, in that order.
                listener.onShown();
                listener.onAdImpression();
            }

            @Override
            public void onUnityAdsShowClick(String placementId) {
                listener.onAdClicked();
            }

            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                listener.onAdClosed();
                listener.onFinished(true);
                load(context, null);
            }
        });
    }
}
