package app.ads.unity;

import adapters.CachedAdAdapter;
import adapters.ShowEventForwarder;

import adcore.AdAdapter;
import adcore.ShowRequest;

import app.ads.AnalyticsLogger;

import callbacks.ShowCallback;

import placements.AdPlacement;

import requests.PlacementShowRequest;

import android.app.Activity;
import android.content.Context;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;

import ads.core.AppDelegate;

public final class UnityShowListener implements IUnityAdsShowListener {
    public final UnityAdsAdapter owner;
    public final PlacementShowRequest listenerInfo;
    public final ShowCallback callback;
    public final ShowEventForwarder delegate;

    public UnityShowListener(UnityAdsAdapter adapter, WeakReference activityRef, PlacementShowRequest listenerInfo, ShowCallback callback) {
        this.owner = adapter;
        this.listenerInfo = listenerInfo;
        this.callback = callback;
        Activity activity = (Activity) activityRef.get();
        Context context = activity.getApplicationContext();

        adapter.getClass();
        WeakReference weak = new WeakReference(context);
        this.delegate = new ShowEventForwarder(adapter, listenerInfo, weak, callback);
    }

    @Override
    public final void onUnityAdsShowClick(String str) {
        Context context = AppDelegate.instance.getContext();
        ShowRequest ad = this.listenerInfo;
        AdPlacement placement = (AdPlacement) ad.placement;
        String requestId = (String) ad.requestId;
        this.owner.reportClick(context, placement, requestId);
        this.delegate.onUnityAdsShowClick(str);
    }

    @Override
    public final void onUnityAdsShowComplete(String str, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        boolean isComplete = unityAdsShowCompletionState.equals(UnityAds.UnityAdsShowCompletionState.COMPLETED);
        ShowRequest ad = this.listenerInfo;
        UnityAdsAdapter adapter = this.owner;
        if (isComplete) {
            adapter.reportReward(AppDelegate.instance.getContext(), (AdPlacement) ad.placement, (String) ad.requestId);
            byte[] bytes = {};
            byte[] key = {};
            for (int i = 0, j2 = 0; i < bytes.length; i++, j2++) {
                if (j2 >= 8) {
                    j2 = 0;
                }
                bytes[i] = (byte) (bytes[i] ^ key[j2]);
            }
            new String(bytes, StandardCharsets.UTF_8);
            if (adapter.getShowListener((AdPlacement) ad.placement) != null) {
                adapter.getShowListener((AdPlacement) ad.placement).onRewarded(new AnalyticsLogger(12));
            }
        }

        adapter.pendingCallback = null;
        this.delegate.onUnityAdsShowComplete(str, unityAdsShowCompletionState);
        AdPlacement key = (AdPlacement) ad.placement;
        synchronized (adapter.activeShows) {
            adapter.activeShows.remove(key);
        }
    }

    @Override
    public final void onUnityAdsShowFailure(String str, UnityAds.UnityAdsShowError unityAdsShowError, String str2) {
        UnityAdsAdapter adapter = this.owner;
        adapter.pendingCallback = null;
        this.delegate.onUnityAdsShowFailure(str, unityAdsShowError, str2);
        ShowRequest ad = this.listenerInfo;
        AdPlacement key = (AdPlacement) ad.placement;
        synchronized (adapter.activeShows) {
            adapter.activeShows.remove(key);
        }
        if (adapter.getShowListener((AdPlacement) ad.placement) != null) {
            adapter.getShowListener((AdPlacement) ad.placement).onFailure(null);
            adapter.getShowListener((AdPlacement) ad.placement).onStatusChanged(false);
        }
    }

    @Override
    public final void onUnityAdsShowStart(String str) {
        this.delegate.onUnityAdsShowStart(str);
        CachedAdAdapter adapter = this.owner;
        AdPlacement placement = (AdPlacement) this.listenerInfo.placement;
        ShowCallback cb = this.callback;
        synchronized (adapter.activeShows) {
            adapter.activeShows.put(placement, cb);
        }
        AdAdapter adapter2 = this.owner;
        Context ctx = AppDelegate.instance.getContext();
        ShowRequest ad = this.listenerInfo;
        adapter2.reportShowStart(ctx, (AdPlacement) ad.placement, (String) ad.requestId);
    }
}
