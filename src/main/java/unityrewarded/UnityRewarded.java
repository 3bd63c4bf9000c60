/*
 * Holds a loaded Unity placement id from a successful load until the next present. Load outcomes
 * go straight to the listener, which is called without a null check. present clears the id, shows
 * the placement and forwards Unity's show events to the AdCallbackWrapper, ending each show with
 * onShowResult.
 */
package unityrewarded;

import android.app.Activity;
import android.content.Context;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import adapter.RewardInfo;
import ads.core.AdError;
import ads.core.LoadListener;
import app.callbacks2.AdCallbackWrapper;
import config.ConfigItem;
import rewarded.RewardedAdManager;

/**
 * The Unity Ads rewarded ad: a completed show earns the reward.
 */
public final class UnityRewarded extends RewardedAdManager {
    public static final UnityRewarded INSTANCE = new UnityRewarded();
    /**
     * isLoaded is true only while this is set, between a successful load and the next present.
     */
    public String loadedPlacement;

    @Override
    public int network() {
        return 4;
    }

    @Override
    public boolean isLoaded() {
        return loadedPlacement != null;
    }

    @Override
    public void request(Context context, String unitId, final LoadListener listener) {
        UnityAds.load(unitId, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                loadedPlacement = placementId;
                listener.onLoaded();
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                // A failed load reports code -1 with Unity's message and leaves loadedPlacement
                // unchanged.
                listener.onLoadFailed(new ConfigItem(-1, message));
            }
        });
    }

    @Override
    public void present(Activity activity, final AdCallbackWrapper callback) {
        String placementId = loadedPlacement;
        // Clearing before the show means one successful load backs at most one present.
        loadedPlacement = null;
        UnityAds.show(activity, placementId, new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                // A failed show sends the error and then a false result, with no close and no
                // reward.
                callback.onShowFailed(new AdError(-1, message));
                callback.onShowResult(false);
            }

            @Override
            public void onUnityAdsShowStart(String placementId) {
                callback.onShowStart();
                callback.onAdImpression();
            }

            @Override
            public void onUnityAdsShowClick(String placementId) {
                callback.onAdClicked();
            }

            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                // Only the COMPLETED state earns the reward; a SKIPPED show still closes but
                // builds no RewardInfo.
                if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
                    callback.onRewarded(new RewardInfo(1, placementId));
                }
                callback.onAdClosed();
                // The result is the wrapper's rewarded field, read after onRewarded and
                // onAdClosed, rather than the completion state, so whatever those calls recorded
                // decides it.
                callback.onShowResult(callback.rewarded);
            }
        });
    }
}
