/*
 * Carries Unity's load result back to the adapter. On success and on failure alike, it first
 * forwards the event to any per-placement load listener on the adapter and then clears that
 * listener. It then answers pendingCallback and sets it to null, so a caller parked by
 * UnityAdsAdapter.loadAd hears the outcome once.
 */
package app.ads.unity;

import adapters.ListeningAdAdapter;

import adcore.LoadCallback;

import config.ConfigItem;

import placements.AdPlacement;

import requests.PlacementLoadRequest;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public final class UnityLoadListener implements IUnityAdsLoadListener {

    public final UnityAdsAdapter owner;
    public final PlacementLoadRequest request;
    public final AdPlacement placement;

    public UnityLoadListener(UnityAdsAdapter owner, PlacementLoadRequest request) {
        this.owner = owner;
        this.request = request;
        // The placement is read from the request once, at construction; the cast requires an
        // AdPlacement.
        this.placement = (AdPlacement) request.placement;
    }

    @Override
    public final void onUnityAdsAdLoaded(String placementId) {
        ListeningAdAdapter adapter = this.owner;
        AdPlacement ad = this.placement;
        if (adapter.getLoadListener(ad) != null) {
            adapter.getLoadListener(ad).onUnityAdsAdLoaded(placementId);
        }
        // The listener is cleared even when none was set, so a later load never reuses a stale
        // one.
        adapter.clearLoadListener(ad);
        PlacementLoadRequest request = this.request;
        AdPlacement requestPlacement = (AdPlacement) request.placement;
        String adUnit = requestPlacement.getAdUnitId(4);
        // The loaded ad is built from the request's slot-4 unit id, not from the placementId Unity
        // reports.
        UnityLoadedAd loadedAd = new UnityLoadedAd(adUnit);
        LoadCallback callback = adapter.pendingCallback;
        if (callback != null) callback.onLoaded(loadedAd);

        adapter.pendingCallback = null;
    }

    @Override
    public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError unityAdsLoadError, String message) {
        ListeningAdAdapter adapter = this.owner;
        AdPlacement ad = this.placement;
        if (adapter.getLoadListener(ad) != null) {
            adapter.getLoadListener(ad).onUnityAdsFailedToLoad(placementId, unityAdsLoadError, message);
        }
        adapter.clearLoadListener(ad);
        LoadCallback callback = adapter.pendingCallback;
        if (callback != null)
            callback.onFailed(new ConfigItem());

        adapter.pendingCallback = null;
    }
}
