/*
 * Receives Unity show events for one show request and spreads each one out. Events go to the
 * adapter's reporting methods, to a ShowEventForwarder built at construction, and to any
 * per-placement show listener. A show start puts the placement into activeShows, and complete or
 * failure removes it. All three changes lock the map, so it holds the shows currently on screen.
 * Complete and failure also clear the adapter's pendingCallback.
 */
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
    public final PlacementShowRequest showRequest;
    public final ShowCallback callback;
    public final ShowEventForwarder delegate;

    public UnityShowListener(UnityAdsAdapter adapter, WeakReference activityRef, PlacementShowRequest showRequest, ShowCallback callback) {
        this.owner = adapter;
        this.showRequest = showRequest;
        this.callback = callback;
        // The activity must still be alive here; a cleared reference throws NullPointerException
        // on the next line.
        Activity activity = (Activity) activityRef.get();
        Context context = activity.getApplicationContext();

        // Fails fast with NullPointerException when adapter is null.
        adapter.getClass();
        WeakReference contextRef = new WeakReference(context);
        // The forwarder gets only the application context, held weakly, rather than the activity.
        this.delegate = new ShowEventForwarder(adapter, showRequest, contextRef, callback);
    }

    @Override
    public final void onUnityAdsShowClick(String placementId) {
        Context context = AppDelegate.instance.getContext();
        ShowRequest request = this.showRequest;
        AdPlacement placement = (AdPlacement) request.placement;
        String requestId = (String) request.requestId;
        // The click is reported with the global app context before it is forwarded.
        this.owner.reportClick(context, placement, requestId);
        this.delegate.onUnityAdsShowClick(placementId);
    }

    @Override
    public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        // Only COMPLETED earns a reward; any other completion state, such as a skip, only ends the
        // show.
        boolean isComplete = unityAdsShowCompletionState.equals(UnityAds.UnityAdsShowCompletionState.COMPLETED);
        ShowRequest request = this.showRequest;
        UnityAdsAdapter adapter = this.owner;
        if (isComplete) {
            adapter.reportReward(AppDelegate.instance.getContext(), (AdPlacement) request.placement, (String) request.requestId);
            byte[] bytes = {};
            byte[] key = {};
            for (int i = 0, j2 = 0; i < bytes.length; i++, j2++) {
                if (j2 >= 8) {
                    j2 = 0;
                }
                bytes[i] = (byte) (bytes[i] ^ key[j2]);
            }
            new String(bytes, StandardCharsets.UTF_8);
            if (adapter.getShowListener((AdPlacement) request.placement) != null) {
                adapter.getShowListener((AdPlacement) request.placement).onRewarded(new AnalyticsLogger(12));
            }
        }

        // Cleared whether or not the show earned a reward.
        adapter.pendingCallback = null;
        this.delegate.onUnityAdsShowComplete(placementId, unityAdsShowCompletionState);
        AdPlacement key = (AdPlacement) request.placement;
        // Locks the same map as onUnityAdsShowStart, so a start and its removal cannot interleave.
        synchronized (adapter.activeShows) {
            adapter.activeShows.remove(key);
        }
    }

    @Override
    public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError unityAdsShowError, String message) {
        UnityAdsAdapter adapter = this.owner;
        adapter.pendingCallback = null;
        this.delegate.onUnityAdsShowFailure(placementId, unityAdsShowError, message);
        ShowRequest request = this.showRequest;
        AdPlacement key = (AdPlacement) request.placement;
        synchronized (adapter.activeShows) {
            adapter.activeShows.remove(key);
        }
        // The per-placement listener gets two calls: onFailure with a null error, then
        // onStatusChanged(false).
        if (adapter.getShowListener((AdPlacement) request.placement) != null) {
            adapter.getShowListener((AdPlacement) request.placement).onFailure(null);
            adapter.getShowListener((AdPlacement) request.placement).onStatusChanged(false);
        }
    }

    @Override
    public final void onUnityAdsShowStart(String placementId) {
        this.delegate.onUnityAdsShowStart(placementId);
        CachedAdAdapter adapter = this.owner;
        AdPlacement placement = (AdPlacement) this.showRequest.placement;
        ShowCallback showCallback = this.callback;
        // The placement is mapped to this show's callback after the forwarder has seen the start.
        synchronized (adapter.activeShows) {
            adapter.activeShows.put(placement, showCallback);
        }
        AdAdapter adapter2 = this.owner;
        Context ctx = AppDelegate.instance.getContext();
        ShowRequest request = this.showRequest;
        // The show start is reported only after the placement is registered as active.
        adapter2.reportShowStart(ctx, (AdPlacement) request.placement, (String) request.requestId);
    }
}
