/*
 * Keeps one Unity load listener per placement in a map guarded by the object's monitor.
 * Registering again for the same placement replaces the earlier listener, and clearing removes it.
 * pendingCallback is a plain field with no guard.
 */
package adapters;

import java.util.HashMap;

import adcore.AdAdapter;
import adcore.LoadCallback;
import placements.AdPlacement;

import com.unity3d.ads.IUnityAdsLoadListener;

/**
 * A format adapter that keeps, per placement, the listener of the load under way, and the
 * callback of a caller that asked while that load was running.
 */
public abstract class ListeningAdAdapter extends AdAdapter {
    public LoadCallback pendingCallback;
    private final HashMap<AdPlacement, IUnityAdsLoadListener> loadListeners = new HashMap<>();

    public final synchronized void registerLoadTask(AdPlacement placement, IUnityAdsLoadListener listener) {
        loadListeners.put(placement, listener);
    }

    public final synchronized IUnityAdsLoadListener getLoadListener(AdPlacement placement) {
        // Returns null when no load is registered for the placement.
        return loadListeners.get(placement);
    }

    public final synchronized void clearLoadListener(AdPlacement placement) {
        loadListeners.remove(placement);
    }
}
