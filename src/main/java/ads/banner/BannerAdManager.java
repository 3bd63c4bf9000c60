/*
 * Adds shared banner state to BaseAdManager. Each accessor is synchronized on the manager, which
 * is the same lock LoadTask takes, so lookups and writes from load callbacks and the UI do not
 * interleave. Loaded banners are stored under a string made from the placement and the key.
 * isExpired decides from the placement's load time whether a banner must be loaded again.
 */
package ads.banner;

import java.util.HashMap;

import ads.core.BaseAdManager;
import ads.model.AdObject;
import app.snapshot.SnapshotCacheState;
import app.snapshot.ViewRefHolder;

/**
 * What a banner manager keeps beside BaseAdManager: its listeners by key, the loaded banner of each
 * placement and key, the key a placement last loaded under, and the load state.
 */
public abstract class BannerAdManager extends BaseAdManager {
    /**
     * Starts at -1 before any load has set it.
     */
    public int loadState = -1;
    public final HashMap<String, Object> keyListeners = new HashMap<>();
    /**
     * Keyed by placement + "/" + key, using AdObject's string form; for example, a placement
     * printing as "P" with key "home" is stored under "P/home".
     */
    public final HashMap<String, Object> cachedAds = new HashMap<>();
    public final HashMap<AdObject, String> placementKeys = new HashMap<>();

    /** The banner settings. */
    public abstract SnapshotCacheState getSettings();

    /**
     * A null key returns null without a map lookup.
     */
    public final synchronized Object getListener(String key) {
        return key == null ? null : keyListeners.get(key);
    }

    public final synchronized Object getCachedAd(AdObject adObject, String key) {
        return cachedAds.get(adObject + "/" + key);
    }

    public final synchronized void cacheAd(AdObject adObject, String key, Object ad) {
        cachedAds.put(adObject + "/" + key, ad);
    }

    public final synchronized String getActiveKey(AdObject adObject) {
        return placementKeys.get(adObject);
    }

    /** A loaded banner is stale after 50 minutes. */
    public final boolean isExpired(ViewRefHolder holder) {
        // The holder's placement must be an AdObject; its load time is read with argument 1. The
        // comparison is >=, so an ad loaded at t is already expired at t + 3,000,000 ms.
        return System.currentTimeMillis() - ((AdObject) holder.placement).getLoadTime(1) >= 3000000L;
    }
}
