package app.task;

import requests.Releasable;
import tracking.ReleaseTracker;
import tracking.StateListener;
import utils.SetUtils;

import java.util.Iterator;
import java.util.Set;

/**
 * Releases every idle, unreleased item when the tracked state turns true.
 */
public final class ReleaseListener implements StateListener {
    public final RequestHolder lock;
    public final ReleaseTracker tracker;

    public ReleaseListener(RequestHolder requestHolder, ReleaseTracker releaseTracker) {
        this.lock = requestHolder;
        this.tracker = releaseTracker;
    }

    @Override // tracking.StateListener
    public final void onStateChanged(boolean state) {
        // A false state does nothing.
        if (state) {
            synchronized (this.lock) {
                ReleaseTracker releaseManager = this.tracker;
                // Iterates over a copy so that releasing items can change the active set during
                // the loop.
                Iterator it = SetUtils.copyOf((Set) releaseManager.active).iterator();
                while (it.hasNext()) {
                    Releasable releasable = (Releasable) it.next();
                    // Released or busy items are skipped and stay in the active set.
                    if (!releasable.isReleased() && !releasable.isBusy()) {
                        releasable.clear();
                        // When deferred, items are queued in pending instead of being released
                        // now.
                        if (!releaseManager.deferred) {
                            releasable.releaseNow();
                        } else {
                            releaseManager.pending.add(releasable);
                        }
                    }
                }
            }
        }
    }
}
