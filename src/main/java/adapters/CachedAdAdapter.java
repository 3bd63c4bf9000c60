/*
 * Adds to ListeningAdAdapter a map of callbacks for the shows under way and a per-placement record
 * of whether the last load succeeded, which LoadTimeoutTask fills. Readiness combines the
 * placement's network-4 state with its load time and timeout.
 */
package adapters;

import java.util.HashMap;
import java.util.Map;

import callbacks.ShowCallback;
import placements.AdPlacement;

/**
 * A format adapter that keeps loaded ads until they expire and knows the shows under way.
 */
public abstract class CachedAdAdapter extends ListeningAdAdapter {
    /** The network slot of the placements this adapter loads (Unity). */
    public static final int NETWORK = 4;

    public final Object lock = new Object();
    public Map<AdPlacement, ShowCallback> activeShows = new HashMap<>();
    public final Map<AdPlacement, Boolean> loadingStates = new HashMap<>();

    /** Loaded, and not older than the placement's timeout. */
    public final boolean isAdReady(AdPlacement placement) {
        // Example: with a 3600000 ms timeout, an ad loaded 10 minutes ago is ready when its state
        // is 1; at an age of 3600000 ms or more it is not.
        return placement.getState(NETWORK) == 1
                && System.currentTimeMillis() - placement.getLoadTime(NETWORK) < placement.getTimeout(NETWORK);
    }

    /** A new load drops the listener of the last one. */
    public final void resetState(AdPlacement placement) {
        clearLoadListener(placement);
    }

    public final void trackRequest(AdPlacement placement) {
        report("request", placement, null);
    }

    public final ShowCallback getShowListener(AdPlacement placement) {
        // Locks on the activeShows map itself, not on lock or the adapter.
        synchronized (activeShows) {
            return activeShows.get(placement);
        }
    }
}
