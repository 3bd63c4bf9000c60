/*
 * Keeps all the state of a view ad loader in maps. A string key names a container (its tag), a
 * slot is a placement and a key joined as "placement/key", and each placement also maps to its
 * active key and to the AdMob listeners waiting on its load. Most accessors synchronize on the
 * object's monitor, while the waiting-listener lists use the separate lock object, so the two
 * groups never block each other. Subclasses do the loading, showing and destroying; this class
 * only stores state, logs and fans out AdMob callbacks.
 */
package adbase;

import adapi.PreloadRequest;
import adcommon.AdCallback;
import adcommon.AdRequest;
import adcommon.LoadCallback;
import ads.model.AdObject;
import app.snapshot.SnapshotCacheState;
import app.snapshot.ViewRefHolder;
import banner.AdEntry;
import listeners.BannerAdListener;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;

import com.google.android.gms.ads.AdListener;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Book-keeping of a view ad loader: per container key its request holder, listener, view state
 * and load status, per placement the cached ad and the key it shows under.
 */
public abstract class BaseAdAdapter {
    /**
     * Uses the runtime subclass's simple name, so log lines name the concrete loader.
     */
    public final String tag = getClass().getSimpleName();
    public final Object lock = new Object();
    public final String errorDomain = "com.google.android.gms.ads";
    public final HashMap<String, ViewRefHolder> holders = new HashMap<>();
    public final HashMap<AdObject, Boolean> placementFlags = new HashMap<>();
    public final HashMap<AdObject, List<AdListener>> loadingPlacements = new HashMap<>();
    /**
     * Held weakly so the listener can still be collected; setCurrentListener is what writes it.
     */
    public Reference<BannerAdListener> currentCallbackRef;
    private final HashMap<String, Object> listeners = new HashMap<>();
    private final HashMap<String, Integer> viewStates = new HashMap<>();
    /**
     * Keyed by slot rather than by container key alone, so one container can track a status for
     * each of several placements.
     */
    private final HashMap<String, Integer> loadStatus = new HashMap<>();
    private final HashMap<String, Object> cachedAds = new HashMap<>();
    private final HashMap<AdObject, String> activeKeys = new HashMap<>();
    /**
     * Weak references let a listed container still be collected; releaseContainer drops such dead
     * entries.
     */
    private final HashMap<String, WeakReference<ViewGroup>> containers = new HashMap<>();

    public abstract SnapshotCacheState getSettings();

    public abstract int getAdType();

    public abstract AdRequest getAdResponse(AdObject adObject);

    public abstract void requestAd(PreloadRequest request, AdCallback callback);

    public abstract void loadAd(Context context, AdRequest request, LoadCallback listener);

    public abstract void loadAd(ComponentActivity activity, ViewGroup viewGroup, AdObject adObject, String placementKey, BannerAdListener listener);

    public abstract void showAd(ViewGroup viewGroup);

    public abstract void hideAd(ViewGroup viewGroup);

    public abstract void destroyAd(ViewGroup viewGroup);

    /** The container's tag, which keys everything about it; an untagged container is tagged here. */
    public static String getAdUnitKey(ViewRefHolder holder) {
        ViewGroup container = holder.getContainer();
        // Without a container, the holder's own key is used unchanged.
        if (container == null) {
            return holder.key;
        }
        Object viewTag = container.getTag();
        if (viewTag == null || viewTag.toString().isEmpty()) {
            // Example: holder key "home" and identity hash 0x1a2b give the tag "home@1a2b".
            // Storing it on the view means later calls for the same view return the same key.
            viewTag = holder.key + "@" + Integer.toHexString(System.identityHashCode(container));
            container.setTag(viewTag);
        }
        // A tag that is not a string is keyed by its toString.
        return viewTag.toString();
    }

    /**
     * Example: a placement that prints as "P" with key "home" gives the slot "P/home".
     */
    private static String slotKey(AdObject adObject, String key) {
        return adObject + "/" + key;
    }

    public final synchronized void putHolder(String key, ViewRefHolder holder) {
        holders.put(key, holder);
    }

    public final synchronized ViewRefHolder getHolder(String key) {
        return holders.get(key);
    }

    public final synchronized Object getListener(String key) {
        return listeners.get(key);
    }

    public final synchronized void putListener(String key, BannerAdListener listener) {
        listeners.put(key, listener);
    }

    public final synchronized void clearListener(String key) {
        listeners.remove(key);
    }

    public final synchronized void setCurrentListener(BannerAdListener listener) {
        // A null listener clears the reference instead of wrapping null.
        currentCallbackRef = listener == null ? null : new WeakReference<>(listener);
    }

    public final synchronized void setViewState(String key, int state) {
        viewStates.put(key, state);
    }

    public final synchronized void clearViewState(String key) {
        viewStates.remove(key);
    }

    /** True while the container under this key is being destroyed. */
    public final synchronized boolean isReleased(String key) {
        Integer state = viewStates.get(key);
        // 3 is the released state; an unknown key counts as not released.
        return state != null && state == 3;
    }

    /** -1 none, 0 loading, 1 loaded, 2 failed. */
    public final synchronized int getLoadStatus(AdObject adObject, String key) {
        Integer status = loadStatus.get(slotKey(adObject, key));
        // A slot that was never set, or that clearStatus removed, reports -1.
        return status == null ? -1 : status;
    }

    public final synchronized void setLoadStatus(AdObject adObject, String key, int status) {
        loadStatus.put(slotKey(adObject, key), status);
    }

    public final synchronized void clearStatus(AdObject adObject, String key) {
        loadStatus.remove(slotKey(adObject, key));
    }

    public final synchronized Object getCachedAd(AdObject adObject, String key) {
        // Returns null for an empty slot; entries are stored as AdEntry but returned as Object.
        return cachedAds.get(slotKey(adObject, key));
    }

    public final synchronized void cacheAd(AdObject adObject, String key, AdEntry entry) {
        cachedAds.put(slotKey(adObject, key), entry);
    }

    public final synchronized void clearCache(AdObject adObject, String key) {
        cachedAds.remove(slotKey(adObject, key));
    }

    public final synchronized void syncPlacement(AdObject adObject, String key) {
        // Each placement has only one active key, so a second call replaces the first.
        activeKeys.put(adObject, key);
    }

    public final synchronized String getActiveKey(AdObject adObject) {
        return activeKeys.get(adObject);
    }

    public final synchronized void clearPlacement(AdObject adObject) {
        activeKeys.remove(adObject);
    }

    /** Whether another container still shows this placement. */
    public final synchronized boolean isInUse(AdObject adObject) {
        // Compares placements by identity, not equals, over every registered holder; a holder
        // still in the map counts even if its container is gone.
        for (ViewRefHolder holder : holders.values()) {
            if (holder.placement == adObject) {
                return true;
            }
        }
        return false;
    }

    /** A loaded banner is stale after 50 minutes. */
    public final boolean isExpired(ViewRefHolder holder) {
        // Uses the load time of network slot 1, and holder.placement must be an AdObject. Example:
        // loaded 2999999 ms ago is fresh, loaded 3000000 ms ago is expired.
        return System.currentTimeMillis() - ((AdObject) holder.placement).getLoadTime(1) >= 3000000L;
    }

    public final synchronized void trackContainer(ViewGroup viewGroup) {
        // An untagged container is skipped here; getAdUnitKey is what tags one.
        if (viewGroup != null && viewGroup.getTag() != null) {
            bindContainer(viewGroup, viewGroup.getTag().toString());
        }
    }

    public final synchronized void bindContainer(ViewGroup viewGroup, String key) {
        containers.put(key, new WeakReference<>(viewGroup));
    }

    public final synchronized void releaseContainer(ViewGroup viewGroup) {
        // Removes every entry for this view and also any whose view was already collected, so one
        // call prunes all dead entries.
        Iterator<WeakReference<ViewGroup>> it = containers.values().iterator();
        while (it.hasNext()) {
            ViewGroup group = it.next().get();
            if (group == null || group == viewGroup) {
                it.remove();
            }
        }
    }

    /** Another container asked for a placement that is loading: it is served when the load ends. */
    public final void addPendingListener(AdObject adObject, AdListener listener) {
        // Uses lock rather than the monitor, like getAdListener and onRequestFinished.
        synchronized (lock) {
            List<AdListener> pending = loadingPlacements.get(adObject);
            // The first waiter creates the list; later ones append, duplicates included.
            if (pending == null) {
                pending = new ArrayList<>();
                loadingPlacements.put(adObject, pending);
            }
            pending.add(listener);
        }
    }

    /** The next load of this placement uses its fallback unit, once. */
    public final void useFallback(AdObject adObject) {
        // The order matters: the fallback is read before remove(1) takes it out of
        // fallbackUnitIds.
        adObject.setAdUnitId(1, adObject.getFallbackUnit(1));
        adObject.fallbackUnitIds.remove(1);
    }

    // No retry, delayed load or timeout is scheduled per key or placement, so there is none to cancel.
    public final void cancelPending(String key) {
    }

    public final void cancelRetry(String key) {
    }

    public final void cancelTimeout(AdObject adObject) {
    }

    public final void resetRetryCount(AdObject adObject) {
        // Only the count is reset; lastShownAt, which onAdShown sets, stays as it is.
        adObject.getCooldownState(1).count = 0;
    }

    /**
     * Stamps the slot-1 cooldown state with the show time before logging; holder.placement must be
     * an AdObject and entry is not read.
     */
    public final void onAdShown(ViewRefHolder holder, String key, AdEntry entry) {
        ((AdObject) holder.placement).getCooldownState(1).lastShownAt = System.currentTimeMillis();
        report("show", (AdObject) holder.placement, key);
    }

    /**
     * These report methods never use the context; each only writes a debug line through report.
     */
    public final void reportRequest(Context context, AdObject adObject, String key) {
        report("request", adObject, key);
    }

    public final void reportCacheUse(Context context, AdObject adObject, String key) {
        report("cache", adObject, key);
    }

    public final void reportLoaded(Context context, AdEntry entry, String key) {
        // Logs only the key; the entry is not read.
        Log.d(tag, "loaded " + key);
    }

    public final void trackClick(Context context, AdObject adObject, String key) {
        report("click", adObject, key);
    }

    public final void trackImpression(Context context, AdObject adObject, String key, String component) {
        // The component is left out of the log line.
        report("impression", adObject, key);
    }

    private void report(String event, AdObject adObject, String key) {
        // Every event is written to Log.d under tag as "event placement key", and nothing else
        // records it.
        Log.d(tag, event + " " + adObject + " " + key);
    }

    /** The placement's load ended: its waiting listeners were told. */
    public final void onRequestFinished(AdObject adObject) {
        synchronized (lock) {
            // Drops the whole waiting list, so listeners added later wait for the next load, and a
            // later getAdListener call returns null.
            loadingPlacements.remove(adObject);
        }
    }

    /** The listeners waiting on the placement's load as one, or null when none waits. */
    public final AdListener getAdListener(AdObject adObject) {
        final List<AdListener> pending;
        synchronized (lock) {
            List<AdListener> list = loadingPlacements.get(adObject);
            // Copies the list under the lock, so the returned listener works on a snapshot and
            // waiters added afterwards are not told.
            pending = list == null || list.isEmpty() ? null : new ArrayList<>(list);
        }
        if (pending == null) {
            // Returns null, not an empty fan-out, when nobody is waiting.
            return null;
        }
        // Each callback goes to every waiter in list order; an exception from one waiter stops the
        // rest.
        return new AdListener() {
            @Override
            public void onAdClicked() {
                for (AdListener l : pending) l.onAdClicked();
            }

            @Override
            public void onAdClosed() {
                for (AdListener l : pending) l.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
                for (AdListener l : pending) l.onAdFailedToLoad(error);
            }

            @Override
            public void onAdImpression() {
                for (AdListener l : pending) l.onAdImpression();
            }

            @Override
            public void onAdLoaded() {
                for (AdListener l : pending) l.onAdLoaded();
            }

            @Override
            public void onAdOpened() {
                for (AdListener l : pending) l.onAdOpened();
            }
        };
    }
}
