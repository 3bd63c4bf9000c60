/*
 * Unity calls it during a show. Start and click are ignored; completion reports true through
 * onStatusChanged; a failure reports the message as a ConfigItem and then false. The adapter,
 * request and context reference are held but not read here, and every call is skipped when the
 * callback is null.
 */
package adapters;

import android.content.Context;

import java.lang.ref.WeakReference;

import callbacks.ShowCallback;
import config.ConfigItem;
import requests.PlacementShowRequest;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/**
 * Hands a show's end on to the caller's callback: shown when it completes, the error when it fails.
 */
public final class ShowEventForwarder implements IUnityAdsShowListener {
    public final CachedAdAdapter adapter;
    public final PlacementShowRequest request;
    public final WeakReference<Context> contextRef;
    public final ShowCallback callback;

    public ShowEventForwarder(CachedAdAdapter adapter, PlacementShowRequest request, WeakReference<Context> contextRef, ShowCallback callback) {
        this.adapter = adapter;
        this.request = request;
        this.contextRef = contextRef;
        this.callback = callback;
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {
    }

    @Override
    public void onUnityAdsShowClick(String placementId) {
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        // Counts as success whatever the completion state is, so a skipped ad reports true just as
        // a fully watched one does.
        if (callback != null) {
            callback.onStatusChanged(true);
        }
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        if (callback != null) {
            // onFailure always comes before onStatusChanged(false); the code is always -1 and a
            // null message becomes empty.
            callback.onFailure(new ConfigItem(-1, message == null ? "" : message));
            callback.onStatusChanged(false);
        }
    }
}
