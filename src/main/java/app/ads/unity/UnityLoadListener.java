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

    public UnityLoadListener(UnityAdsAdapter owner, PlacementLoadRequest data) {
        this.owner = owner;
        this.request = data;
        this.placement = (AdPlacement) data.placement;
    }

    @Override
    public final void onUnityAdsAdLoaded(String str) {
        ListeningAdAdapter adapter = this.owner;
        AdPlacement ad = this.placement;
        if (adapter.getLoadListener(ad) != null) {
            adapter.getLoadListener(ad).onUnityAdsAdLoaded(str);
        }
        adapter.clearLoadListener(ad);
        PlacementLoadRequest data = this.request;
        AdPlacement ad2 = (AdPlacement) data.placement;
        String adUnit = ad2.getAdUnitId(4);
        UnityLoadedAd ad3 = new UnityLoadedAd(adUnit);
        LoadCallback callback = adapter.pendingCallback;
        if (callback != null) callback.onLoaded(ad3);

        adapter.pendingCallback = null;
    }

    @Override
    public final void onUnityAdsFailedToLoad(String str, UnityAds.UnityAdsLoadError unityAdsLoadError, String str2) {
        ListeningAdAdapter adapter = this.owner;
        AdPlacement ad = this.placement;
        if (adapter.getLoadListener(ad) != null) {
            adapter.getLoadListener(ad).onUnityAdsFailedToLoad(str, unityAdsLoadError, str2);
        }
        adapter.clearLoadListener(ad);
        LoadCallback callback = adapter.pendingCallback;
        if (callback != null)
            callback.onFailed(new ConfigItem());

        adapter.pendingCallback = null;
    }
}
