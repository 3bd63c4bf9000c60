/*
 * Works on one container holder and key. It returns when the container is gone, already has an ad
 * view child, or the manager reports load status 0 for the placement. Otherwise it starts a new
 * banner load with the container's context.
 */
package banner;

import ads.model.AdObject;
import app.snapshot.ViewRefHolder;
import listeners.BannerAdListener;

import android.view.ViewGroup;

/**
 * Loads the banner again when its container comes back without one and no load is running.
 */
public final class WatchRunnable implements Runnable {
    public final AdManager manager;
    public final BannerAdListener listener;
    public final ViewRefHolder holder;
    public final String key;
    public final int kind;

    public WatchRunnable(AdManager manager, BannerAdListener listener, ViewRefHolder holder, String key, int kind) {
        this.manager = manager;
        this.listener = listener;
        this.holder = holder;
        this.key = key;
        this.kind = kind;
    }

    @Override
    public void run() {
        ViewGroup container = holder.getContainer();
        if (container == null || AdManager.findAdViewChild(container) != null
                || manager.getLoadStatus((AdObject) holder.placement, key) == 0) {
            return;
        }
        manager.loadBannerAd(container.getContext(), holder, listener);
    }
}
