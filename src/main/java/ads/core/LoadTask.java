/*
 * A scheduled load for one key. When it runs, it first removes itself from the manager's pending
 * tasks under the manager's lock. It then loads only if the weakly held context still exists. The
 * result goes to the listener: a loaded ad through onAdLoaded, and a null result through
 * onAdFailed(null).
 */
package ads.core;

import android.content.Context;

import java.lang.ref.WeakReference;

import listeners.BannerAdListener;

/**
 * A delayed load of a request for a key: when run, the manager loads it and the listener is told the result.
 */
public final class LoadTask implements Runnable {
    public final BaseAdManager manager;
    public final AdRequest request;
    public final Object key;
    public final WeakReference contextRef;
    public final BannerAdListener listener;

    public LoadTask(BaseAdManager manager, AdRequest request, Object key, WeakReference contextRef, BannerAdListener listener) {
        this.manager = manager;
        this.request = request;
        this.key = key;
        this.contextRef = contextRef;
        this.listener = listener;
    }

    @Override
    public void run() {
        synchronized (manager) {
            // The entry is removed before anything else, so a new load for the same key can be
            // scheduled even when this run stops early.
            manager.pendingTasks.remove(key);
        }
        Context context = (Context) contextRef.get();
        if (context == null) {
            // Once the context has been collected, the task ends quietly and the listener is not
            // told anything.
            return;
        }
        manager.loadAdRequest(context, request, result -> {
            // A null listener is allowed; the load still runs, but nobody hears the result.
            if (listener == null) {
                return;
            }
            if (result != null) {
                listener.onAdLoaded(result);
            } else {
                // A null result is reported as a failure, with no error object.
                listener.onAdFailed(null);
            }
        });
    }
}
