/*
 * Keeps one loaded Unity placement id between load and show. request loads through UnityAds,
 * records the id and the status, and tells an optional listener. present takes and clears the id,
 * shows it, and reports true only when the show completes, then starts a fresh load.
 */
package unityappopen;

import android.app.Activity;
import android.content.Context;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import ads.core.AdsCallback;
import ads.core.LoadListener;
import app.ads.flow.AdTask;
import config.ConfigItem;

/**
 * The Unity Ads app-open ad: a Unity full-screen placement.
 */
public final class UnityAppOpen extends AdTask {
    public static final UnityAppOpen INSTANCE = new UnityAppOpen();
    /**
     * Non-null only between a successful load and the next present, which is exactly when isLoaded
     * is true.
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
                status = 2;
                // Both load outcomes check the listener, since request may be given none.
                if (listener != null) {
                    listener.onLoaded();
                }
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                status = 3;
                if (listener != null) {
                    // A failure carries code -1 and Unity's message and leaves any earlier
                    // placement id in place.
                    listener.onLoadFailed(new ConfigItem(-1, message));
                }
            }
        });
    }

    @Override
    public void present(Activity activity, final AdsCallback callback) {
        String placementId = loadedPlacement;
        // Cleared before the show, so isLoaded turns false at once and one successful load feeds
        // at most one present.
        loadedPlacement = null;
        UnityAds.show(activity, placementId, new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                callback.onDone(false);
            }

            @Override
            public void onUnityAdsShowStart(String placementId) {
            }

            @Override
            public void onUnityAdsShowClick(String placementId) {
            }

            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                // Show start and click are ignored; a completed show reports true and immediately
                // requests the next ad.
                callback.onDone(true);
                load(context, null, false, null);
            }
        });
    }
}
