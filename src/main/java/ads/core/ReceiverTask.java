/*
 * Registered for an ad broadcast. Each broadcast starts a fresh load through the manager, with the
 * same request, key and listener that were stored when the task was built.
 */
package ads.core;

import android.content.Context;
import android.content.Intent;

import java.lang.ref.WeakReference;

import events.ReceiverEntry;
import listeners.BannerAdListener;

/**
 * Keeps a load registered for the ad broadcast: when it arrives, the load of its key starts again.
 */
public final class ReceiverTask implements ReceiverEntry {
    public final BaseAdManager manager;
    public final AdRequest request;
    public final Object key;
    public final WeakReference contextRef;
    public final BannerAdListener listener;

    public ReceiverTask(BaseAdManager manager, AdRequest request, Object key, WeakReference contextRef, BannerAdListener listener) {
        this.manager = manager;
        this.request = request;
        this.key = key;
        this.contextRef = contextRef;
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The stored context is preferred while it is still alive; otherwise the broadcast's own
        // context is used, so the reload still runs after the original screen is gone.
        Context target = (Context) contextRef.get();
        manager.loadWithCallback(request, target != null ? target : context, key, listener);
    }
}
