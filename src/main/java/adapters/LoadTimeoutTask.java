/*
 * Unity calls one of its two methods when a load ends. Both take the placement from the request,
 * record the outcome on it under network slot 4 and in the adapter's loadingStates map, then call
 * the callback if there is one. The context reference is only stored; the ad object is what the
 * callback gets on success.
 */
package adapters;

import android.content.Context;

import java.lang.ref.WeakReference;

import adcore.LoadCallback;
import config.ConfigItem;
import placements.AdPlacement;
import requests.PlacementLoadRequest;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

/**
 * The listener of one placement's load: marks the placement loaded or failed and tells the caller.
 */
public final class LoadTimeoutTask implements IUnityAdsLoadListener {
    public final CachedAdAdapter adapter;
    public final PlacementLoadRequest request;
    public final Object ad;
    public final LoadCallback callback;
    public final WeakReference<Context> contextRef;

    public LoadTimeoutTask(CachedAdAdapter adapter, PlacementLoadRequest request, Object ad, LoadCallback callback, WeakReference<Context> contextRef) {
        this.adapter = adapter;
        this.request = request;
        this.ad = ad;
        this.callback = callback;
        this.contextRef = contextRef;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        // request.placement must be an AdPlacement or the cast throws.
        AdPlacement placement = (AdPlacement) request.placement;
        // State 1 marks the placement as loaded, which isAdReady requires; a failure writes 2
        // instead.
        placement.setState(CachedAdAdapter.NETWORK, 1);
        adapter.loadingStates.put(placement, true);
        if (callback != null) {
            callback.onLoaded(ad);
        }
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        AdPlacement placement = (AdPlacement) request.placement;
        placement.setState(CachedAdAdapter.NETWORK, 2);
        adapter.loadingStates.put(placement, false);
        if (callback != null) {
            // The code is always -1, so the Unity error value is not passed on, and a null message
            // becomes an empty string.
            callback.onFailed(new ConfigItem(-1, message == null ? "" : message));
        }
    }
}
