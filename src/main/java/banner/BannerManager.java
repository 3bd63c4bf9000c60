/*
 * loadAd claims a container's key in loadingKeys, records the holder, listener and placement key,
 * then builds a Unity BannerView and loads it with a BannerListener. cacheLoadedAd, finishLoad,
 * notifyReady and prepareRetry take the load's outcome. showAd finds the holder by the container's
 * tag, and destroyAd drops every entry for that tag. All maps and loadingKeys are guarded by this
 * object's lock.
 */
package banner;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;

import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;

import adbase.BaseAdAdapter;
import ads.banner.BannerAdManager;
import ads.core.AdCallback;
import ads.core.AdRequest;
import ads.core.Mediator;
import ads.model.AdObject;
import app.ads.provider.UnityAdProvider;
import app.snapshot.AdLoader;
import app.snapshot.SnapshotCacheState;
import app.snapshot.ViewRefHolder;
import listeners.BannerAdListener;

/**
 * The Unity banner manager (unitybanner.UnityBanner.INSTANCE): loads a Unity BannerView into each
 * container, keyed by the container's tag; BannerListener reports the load back here.
 */
public final class BannerManager extends BannerAdManager implements AdLoader {
    // Unity's network index in the ad object's slots.
    public static final int NETWORK = 4;
    /**
     * add returning false is what stops a second load under the same key.
     */
    public final HashSet<String> loadingKeys = new HashSet<>();
    public final HashMap<String, ViewRefHolder> entries = new HashMap<>();
    /**
     * Kept so that destroyAd can destroy the view it removes.
     */
    public final HashMap<String, BannerView> views = new HashMap<>();

    public BannerManager() {
    }

    public synchronized ViewRefHolder getHolder(String key) {
        return key == null ? null : entries.get(key);
    }

    /** The status is kept on the ad object itself: the listener sets its channel status next. */
    public void notifyStatus(AdObject adObject, String key, int status) {
    }

    /** Caches the loaded banner for the placement's key. */
    public void cacheLoadedAd(AdObject adObject, UnityBannerAd ad) {
        // Nothing is cached when the placement has no active key.
        String key = getActiveKey(adObject);
        if (key != null) {
            cacheAd(adObject, key, ad);
        }
    }

    /**
     * Frees the key so the next loadAd for it can start; a null key is ignored.
     */
    public synchronized void finishLoad(String key) {
        if (key != null) {
            loadingKeys.remove(key);
        }
    }

    public void notifyReady(String key) {
        // Only the shared load state changes, here to 3; loadAd sets it to 1.
        loadState = 3;
    }

    /** A failed placement retries once, on its fallback unit, which is then used up. */
    public synchronized void prepareRetry(AdObject adObject) {
        // The fallback id is copied into the Unity slot before its entry is removed, and the key
        // is freed so the retry's loadAd gets through.
        adObject.setAdUnitId(NETWORK, adObject.getFallbackUnit(NETWORK));
        adObject.fallbackUnitIds.remove(NETWORK);
        String key = getActiveKey(adObject);
        if (key != null) {
            loadingKeys.remove(key);
        }
    }

    public void reportClick(Context context, AdObject adObject, String key) {
        android.util.Log.d(tag, "click " + adObject + "/" + key);
    }

    /** Puts the loaded banner's view into the container, in place of any other. */
    public void showAd(ViewGroup container, UnityBannerAd ad) {
        if (container == null || ad == null || ad.bannerView == null) {
            return;
        }
        // A view already in this container is left as it is rather than removed and added again.
        if (ad.bannerView.getParent() == container) {
            return;
        }
        // A view can have at most one parent, so it leaves its old container first.
        if (ad.bannerView.getParent() instanceof ViewGroup) {
            ((ViewGroup) ad.bannerView.getParent()).removeView(ad.bannerView);
        }
        container.removeAllViews();
        addCenteredView(container, ad.bannerView);
    }

    /** Starts the load of a container's banner, unless one is loading under its key. */
    public void loadAd(ViewRefHolder holder, Context context, String key, BannerAdListener listener) {
        // BannerView needs an Activity; without one, or without a container, no key is claimed.
        if (!(context instanceof Activity) || holder.getContainer() == null) {
            return;
        }
        AdObject adObject = (AdObject) holder.placement;
        synchronized (this) {
            // Claiming the key and recording the holder, listener and placement all happen under
            // one lock.
            if (!loadingKeys.add(key)) {
                return;
            }
            if (listener != null) {
                keyListeners.put(key, listener);
            }
            entries.put(key, holder);
            placementKeys.put(adObject, key);
        }
        loadState = 1;
        // Uses a fixed 320x50 size on the placement's Unity unit id; the view is built outside the
        // lock.
        BannerView view = new BannerView((Activity) context, adObject.getAdUnitId(NETWORK), new UnityBannerSize(320, 50));
        synchronized (this) {
            views.put(key, view);
        }
        view.setListener(new BannerListener(this, listener, holder, key, new WeakReference<>(context), listener));
        // The listener is attached before load starts, so no result can slip past it.
        view.load();
    }

    @Override
    public void loadAd(ComponentActivity activity, ViewGroup viewGroup, AdObject adObject, String name, BannerAdListener listener) {
        // The container fills both view slots of the holder.
        ViewRefHolder holder = new ViewRefHolder(adObject, name, viewGroup, viewGroup);
        loadAd(holder, activity, BaseAdAdapter.getAdUnitKey(holder), listener);
    }

    @Override
    public void showAd(ViewGroup viewGroup) {
        // The container's tag is the key, so untagged or never-loaded containers are left alone.
        String key = viewGroup == null || viewGroup.getTag() == null ? null : viewGroup.getTag().toString();
        ViewRefHolder holder = getHolder(key);
        if (holder != null) {
            viewGroup.setVisibility(View.VISIBLE);
            // With no cached ad, the container is made visible but its contents stay as they were.
            showAd(viewGroup, (UnityBannerAd) getCachedAd((AdObject) holder.placement, key));
        }
    }

    @Override
    public void hideAd(ViewGroup viewGroup) {
        if (viewGroup != null) {
            // Only hides the container; the view and all entries stay for a later showAd.
            viewGroup.setVisibility(View.GONE);
        }
    }

    @Override
    public void destroyAd(ViewGroup viewGroup) {
        // An untagged container has no key, so nothing is torn down, not even its children.
        if (viewGroup == null || viewGroup.getTag() == null) {
            return;
        }
        String key = viewGroup.getTag().toString();
        BannerView view;
        // All state for the key is removed under one lock, so loadAd never sees it half removed.
        synchronized (this) {
            view = views.remove(key);
            ViewRefHolder holder = entries.remove(key);
            keyListeners.remove(key);
            loadingKeys.remove(key);
            if (holder != null) {
                placementKeys.remove((AdObject) holder.placement);
                // Builds the cache key from the placement and the key: placement string P with key
                // home gives P/home.
                cachedAds.remove(holder.placement + "/" + key);
            }
        }
        // The view is removed and destroyed outside the lock.
        viewGroup.removeAllViews();
        if (view != null) {
            view.destroy();
        }
    }

    @Override
    public SnapshotCacheState getSettings() {
        return UnityAdProvider.INSTANCE.remoteConfig().getBannerSettings();
    }

    /** A failed Unity banner may go on to its fallback unit. */
    @Override
    public Mediator getMediator() {
        return network -> network == UnityAdProvider.INSTANCE.networkId();
    }

    @Override
    public AdRequest getAdConfig(AdObject ad) {
        return null;
    }

    @Override
    public int getAdType() {
        return 2;
    }

    @Override
    public long getLoadDelay(AdObject ad) {
        return 0L;
    }

    @Override
    public void loadAdInternal(Context context, AdObject ad, String adUnitId, String type) {
    }

    @Override
    public void loadAdRequest(Context context, AdRequest request, AdCallback callback) {
        // Answers at once with null, so a caller on this path does not wait.
        callback.onResult(null);
    }
}
