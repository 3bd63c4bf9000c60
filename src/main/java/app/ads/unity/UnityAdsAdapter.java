/*
 * A single shared adapter that loads one Unity Ads unit, kept in slot 4 of the placement, and
 * reports the result through a LoadCallback. loadAd first checks the context, the network and the
 * configured unit id, then sets the timeout on the placement. Under the lock it does one of three
 * things: answers from a ready ad, parks the callback while a load is already running, or marks
 * the placement as loading. A timeout task is registered before UnityAds.load starts the request.
 * Unity's answer arrives in UnityLoadListener, which reads pendingCallback.
 */
package app.ads.unity;

import adapters.CachedAdAdapter;
import adapters.LoadTimeoutTask;

import ads.core.BaseAdsProvider;
import adcore.LoadCallback;
import adcore.LoadRequest;

import callbacks.LoadResultCallback;

import network.NetworkUtils;

import placements.AdPlacement;

import requests.PlacementLoadRequest;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.unity3d.ads.UnityAds;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;

import ads.core.AppDelegate;

public final class UnityAdsAdapter extends CachedAdAdapter {
    /**
     * Built in the static block below, where activeShows is created before any show listener can
     * lock on it.
     */
    public static final UnityAdsAdapter INSTANCE;

    @Override
    public final int getAdFormat() {
        return 5;
    }

    @Override
    public final BaseAdsProvider getConfigProvider() {
        // The global delegate must be a BaseAdsProvider; any other type throws ClassCastException
        // here and in loadAd.
        return (BaseAdsProvider) AppDelegate.instance.delegate;
    }

    static {
        UnityAdsAdapter unityAdsAdapter = new UnityAdsAdapter();
        // UnityShowListener synchronizes on and edits this map, so it must exist before the first
        // show starts.
        unityAdsAdapter.activeShows = new ArrayMap();
        INSTANCE = unityAdsAdapter;
    }

    @Override
    public final LoadRequest createAdData(AdPlacement request) {
        return new PlacementLoadRequest(request, true, false);
    }

    @Override
    public final void loadAd(Context context, LoadRequest loadRequest, LoadCallback listener) {
        // Callers must pass a PlacementLoadRequest and a LoadResultCallback; other types fail
        // these casts.
        PlacementLoadRequest request = (PlacementLoadRequest) loadRequest;
        LoadCallback callback = (LoadResultCallback) listener;
        BaseAdsProvider provider = (BaseAdsProvider) AppDelegate.instance.delegate;
        // prepare() runs before any guard, so it happens even when the load is then refused.
        provider.prepare();
        // With no context nothing is stored; the caller gets onFailed with a null error.
        if (context == null) {
            if (callback != null) {
                callback.onFailed(null);
                return;
            }
            return;
        }

        // Connectivity is checked before any placement state changes, so an offline refusal leaves
        // no trace.
        if (!NetworkUtils.isOnline()) {
            byte[] bytes = {};
            byte[] key = {};
            for (int i = 0, j2 = 0; i < bytes.length; i++, j2++) {
                if (j2 >= 8) {
                    j2 = 0;
                }
                bytes[i] = (byte) (bytes[i] ^ key[j2]);
            }
            new String(bytes, StandardCharsets.UTF_8);
            if (callback != null) {
                callback.onFailed(null);
                return;
            }
            return;
        }

        // Test mode overwrites the slot-4 unit id before the empty-id check further down.
        if (provider.remoteConfig().isTestMode()) {
            byte[] bytes = {};
            byte[] key = {};
            for (int i = 0, j2 = 0; i < bytes.length; i++, j2++) {
                if (j2 >= 8) {
                    j2 = 0;
                }
                bytes[i] = (byte) (bytes[i] ^ key[j2]);
            }
            String testUnitId = new String(bytes, StandardCharsets.UTF_8);
            AdPlacement testPlacement = (AdPlacement) request.placement;
            testPlacement.setAdUnitId(4, testUnitId);
        }
        Context appContext = context.getApplicationContext();
        // Only the application context is held, and weakly, so the pending load and its timeout
        // task never keep an Activity alive.
        WeakReference weakContext = new WeakReference(appContext);
        // Fails when the weak reference is already cleared or no unit id is set for slot 4.
        if (weakContext.get() == null || TextUtils.isEmpty(((AdPlacement) request.placement).getAdUnitId(4))) {
            if (callback != null) {
                callback.onFailed(null);
            }
            return;
        }
        AdPlacement timeoutPlacement = (AdPlacement) request.placement;
        // Without a config the timeout defaults to 3000000 ms; with one, loadTimeoutMs is used,
        // and the next block writes that same value again.
        timeoutPlacement.setDuration(4, provider.getConfig() == null ? 3000000L : provider.getConfig().loadTimeoutMs);
        AdPlacement configPlacement = (AdPlacement) request.placement;
        if (provider.getConfig() != null) {
            configPlacement.setDuration(4, provider.getConfig().loadTimeoutMs);
        }
        // The ready, pending and start decision is made under one lock, so a second concurrent
        // call sees state 0 and waits instead of starting another load.
        synchronized (this.lock) {
            // forceReload skips both shortcuts and always goes on to a fresh load.
            if (!request.forceReload) {
                // A cached ready ad is answered at once with a new UnityLoadedAd for the same unit
                // id; there is no network call.
                if (isAdReady((AdPlacement) request.placement)) {
                    byte[] bytes = {};
                    byte[] key = {};
                    for (int i = 0, j2 = 0; i < bytes.length; i++, j2++) {
                        if (j2 >= 8) {
                            j2 = 0;
                        }
                        bytes[i] = (byte) (bytes[i] ^ key[j2]);
                    }
                    new String(bytes, StandardCharsets.UTF_8);
                    if (callback != null) {
                        callback.onLoaded(new UnityLoadedAd(((AdPlacement) request.placement).getAdUnitId(4)));
                    }
                    return;
                }
                // a load is already running; its result goes to this callback
                if (((AdPlacement) request.placement).getState(4) == 0) {
                    byte[] bytes = {};
                    byte[] key = {};
                    for (int i = 0, j2 = 0; i < bytes.length; i++, j2++) {
                        if (j2 >= 8) {
                            j2 = 0;
                        }
                        bytes[i] = (byte) (bytes[i] ^ key[j2]);
                    }
                    new String(bytes, StandardCharsets.UTF_8);
                    // The field holds only one callback, so a later caller during the same load
                    // replaces an earlier one.
                    this.pendingCallback = callback;
                    return;
                }
            }
            ((AdPlacement) request.placement).setState(4, 0);
            request.forceReload = false;
        }
        // A second connectivity check, made after the placement has already been marked as
        // loading.
        if (!NetworkUtils.isOnline()) {
            byte[] bytes = {};
            byte[] key = {};
            for (int i = 0, j2 = 0; i < bytes.length; i++, j2++) {
                if (j2 >= 8) {
                    j2 = 0;
                }
                bytes[i] = (byte) (bytes[i] ^ key[j2]);
            }
            new String(bytes, StandardCharsets.UTF_8);
            if (callback != null) {
                callback.onFailed(null);
            }
            return;
        }
        // The loading flag, reset and tracking steps run before the load time is stamped below.
        this.loadingStates.put((AdPlacement) request.placement, false);
        resetState((AdPlacement) request.placement);
        trackRequest((AdPlacement) request.placement);
        byte[] bytes2 = {};
        byte[] key2 = {};
        for (int i = 0, j2 = 0; i < bytes2.length; i++, j2++) {
            if (j2 >= 8) {
                j2 = 0;
            }
            bytes2[i] = (byte) (bytes2[i] ^ key2[j2]);
        }
        new String(bytes2, StandardCharsets.UTF_8);
        ((AdPlacement) request.placement).setLoadTime(4, System.currentTimeMillis());
        AdPlacement loadPlacement = (AdPlacement) request.placement;
        Context loadContext = (Context) weakContext.get();
        // The timeout task is given the request, this call's callback, a UnityLoadedAd for the
        // same unit id and its own weak context reference.
        LoadTimeoutTask timeoutTask = new LoadTimeoutTask(this, request, new UnityLoadedAd(((AdPlacement) request.placement).getAdUnitId(4)), callback, new WeakReference(loadContext));

        // The task is registered before UnityAds.load, so it is in place before any listener
        // callback can arrive.
        registerLoadTask(loadPlacement, timeoutTask);
        // The listener answers only pendingCallback; on this path the caller's callback was handed
        // to the timeout task, not to the listener.
        UnityAds.load(((AdPlacement) request.placement).getAdUnitId(4), new UnityLoadListener(this, request));
    }
}
