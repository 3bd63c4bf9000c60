/*
 * Manages the lifecycle of adaptive Google Mobile Ads banners for container views: loading,
 * showing cached banners, hiding, and destroying. Container-driven calls (loadAd, showAd) pass
 * through loadBannerAd, which reuses a cached AdEntry or calls createAdView to start a fresh load.
 * Preload-driven calls use requestAd under the empty key. Both paths record status, load time and
 * timeouts on the placement before posting a DispatchRunnable to MainExecutor. Holders, listeners,
 * per-key load status and view state are kept in inherited state, guarded by the inherited `lock`.
 * Holder removal and the current-callback reference are guarded by synchronized(this) instead.
 */
package banner;

import adapi.AdFormat;
import app.snapshot.AdLoader;
import adapi.PreloadRequest;
import app.snapshot.SnapshotCacheState;
import app.snapshot.ViewSnapshotCache;
import app.snapshot.ViewRefHolder;
import ads.banner.AdEventListener;
import ads.banner.DispatchRunnable;
import ads.banner.ForwardingAdListener;
import ads.banner.SwitchRunnable;
import ads.banner.TaskRunnable;

import app.ads.AdAdapterBase;
import config.ConfigItem;
import adbase.BaseAdAdapter;
import app.ads.QueuedRequestCallback;

import adcommon.AdCallback;
import ads.core.BaseAdsProvider;
import adcommon.AdRequest;
import ads.core.BaseAdManager;
import ads.core.ConfigKeys;
import ads.core.CooldownState;
import adcommon.LoadCallback;

import app.ads.provider.AdMobProvider;
import executor.MainExecutor;
import listeners.BannerAdListener;
import network.NetworkUtils;
import ads.model.AdObject;
import crypto.XorCipher;
import app.config2.AdCacheHelper;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import location.changer.fake.gps.spoof.emulator.application.MyApplication;

/**
 * Banner adapter with one shared instance; getAdType reports 3 for it. Status 0 is written
 * whenever a load is dispatched, and 2 when no ad unit id is available.
 */
public final class AdManager extends BaseAdAdapter implements AdLoader {
    public static final AdManager instance = new AdManager();
    /**
     * Starts at -1, is set to 3 when requestAd hands out a recent cached banner, and goes back to
     * -1 on hideAd and destroyAd.
     */
    public int loadState = -1;
    /**
     * AdViews built by createAdView, keyed by getAdUnitKey(holder). destroyAd removes and destroys
     * an entry by container tag when its placement is no longer in use.
     */
    public final ConcurrentHashMap<String, AdView> viewCache = new ConcurrentHashMap();

    /**
     * True only when both arguments are non-null, the first AdView child of the group is this
     * exact view, and the view's parent is that group. A second AdView child later in the group
     * does not count.
     */
    public static boolean isAdViewAttached(ViewGroup viewGroup, AdView adView) {
        return viewGroup != null && adView != null
                && findAdViewChild(viewGroup) == adView
                && adView.getParent() != null
                && adView.getParent() == viewGroup;
    }

    /**
     * Resolves to ConfigKeys.defaultKey for any holder. The holder and holder.format must be
     * non-null, because both are dereferenced on the way to the result.
     */
    public static String getDefaultKey(ViewRefHolder holder) {
        try {
            holder.getClass();
            throw null;
        } catch (Exception e) {
            e.printStackTrace();
            holder.format.getClass();
            return ConfigKeys.defaultKey;
        }
    }

    /**
     * Scans children in index order and returns the first AdView found. It returns null for a null
     * or empty group, or when no child is an AdView.
     */
    public static AdView findAdViewChild(ViewGroup viewGroup) {
        if (viewGroup != null && viewGroup.getChildCount() > 0) {
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = viewGroup.getChildAt(i);
                if (child instanceof AdView) {
                    return (AdView) child;
                }
            }
        }
        return null;
    }

    /**
     * Builds and registers a new banner for the holder, then hands the load itself to a posted
     * DispatchRunnable in mode 0. The AdView is returned before that runnable runs. The caller's
     * listener is attached to it, so results arrive through that listener.
     */
    public final AdView createAdView(ViewRefHolder holder, AdEventListener listener) {
        // When offline, no view is built: the listener receives a LoadAdError with code -1 and the
        // method returns null. Callers store that null in their weak reference.
        if (!NetworkUtils.isOnline()) {
            XorCipher.xorDecode(new byte[]{}, new byte[]{});
            String value = XorCipher.xorDecode(new byte[]{}, new byte[]{});
            listener.onAdFailedToLoad(new LoadAdError(-1, value, errorDomain, null, null));
            return null;
        }
        holder.getClass();
        Context context = AdMobProvider.INSTANCE.getContext();
        AdView adView = new AdView(context);
        // The view is cached only when the holder yields a non-null key. A null key still produces
        // a working AdView, but one that destroyAd cannot find in viewCache.
        String adUnitId = getAdUnitKey(holder);
        if (adUnitId != null) {
            viewCache.put(adUnitId, adView);
        }
        holder.format.getClass();
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // Screen width in density-independent units, as the adaptive size call expects. For
        // example, 1080 pixels at density 2.625 gives 411, and the cast truncates any fraction.
        int widthPx = (int) (displayMetrics.widthPixels / displayMetrics.density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(MyApplication.currentInstance, widthPx);
        adView.setAdSize(adSize);

        // The ad unit id comes from network slot 1 of the placement, the same slot loadBannerAd
        // checks for emptiness before calling here.
        adView.setAdUnitId(((AdObject) holder.placement).getAdUnitId(1));

        // decodes an obfuscated string in place
        byte[] data = {};
        byte[] keyBytes = {};
        int index = 0;
        int keyIndex = 0;
        while (index < data.length) {
            if (keyIndex >= 8) {
                keyIndex = 0;
            }
            data[index] ^= keyBytes[keyIndex];
            index++;
            keyIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);
        ((AdObject) holder.placement).getAdUnitId(1);
        // The listener is attached before any load is dispatched, so no early callback can be
        // missed.
        adView.setAdListener(listener);
        // Clearing both flags here means the next loadBannerAd for this holder counts as a fresh,
        // non-forced request unless the caller sets them again.
        holder.forceReload = false;
        holder.fromAttach = false;
        // The retry count restarts for every new view, so failures from an earlier view do not add
        // up with this one.
        resetRetryCount((AdObject) holder.placement);
        // All bookkeeping happens under the shared lock so other paths see a consistent state.
        // Those paths are showAd's early return on status 0 and requestAd's check for a load in
        // progress.
        synchronized (lock) {
            long now = System.currentTimeMillis();
            ((AdObject) holder.placement).setLoadTime(1, now);

            // Any earlier timeout, pending task or retry for the same key is cancelled before the
            // status is set to 0. A stale task therefore cannot run against this new view.
            String key = getAdUnitKey(holder);
            putHolder(getAdUnitKey(holder), holder);
            cancelTimeout((AdObject) holder.placement);
            cancelPending(key);
            cancelRetry(key);
            setLoadStatus((AdObject) holder.placement, key, 0);
            holder.forceReload = false;
            putHolder(key, holder);
            // Mode 0 marks a container-driven load; requestAd posts the same runnable with mode 1
            // and a BannerLoadRequest instead of a holder.
            MainExecutor.getInstance().post(new DispatchRunnable(this, holder, adView, 0));
            return adView;
        }
    }

    /**
     * Central path for container-backed banners. It registers the holder and listener for the key
     * and resolves the ad unit id. Then it either shows a usable cached banner, starts a new load
     * through createAdView, or queues the listener behind a load already in flight. Failures
     * before any load is dispatched reach bannerListener.onAdFailed(null).
     */
    public final void loadBannerAd(Context context, ViewRefHolder holder, BannerAdListener bannerListener) {
        BaseAdsProvider provider = AdMobProvider.INSTANCE;
        provider.prepare();
        // A holder without a container cannot show anything, so the else branch at the end reports
        // failure at once.
        if (holder != null && holder.getContainer() != null) {
            Object containerTag = holder.getContainer().getTag();
            boolean untagged;
            // A container with a null or empty tag string sets view state 1 under this call's key
            // inside the lock.
            if (containerTag == null || containerTag.toString().isEmpty()) {
                untagged = true;
            } else {
                untagged = false;
            }
            String adUnitKey = getAdUnitKey(holder);

            XorCipher.xorDecode(new byte[]{}, new byte[]{});
            synchronized (lock) {
                // A key already marked as released ends the call silently: no listener is called
                // and nothing is registered.
                if (isReleased(adUnitKey)) {
                    return;
                }
                if (untagged) {
                    setViewState(adUnitKey, 1);
                }
                getSettings().getClass();
                // Only the first listener registered for a key is kept, and later calls become the
                // current listener only through that stored one. Example: calls with listener A
                // and then B both notify A.
                if (getListener(adUnitKey) == null) {
                    putListener(adUnitKey, bannerListener);
                }
                setCurrentListener((BannerAdListener) getListener(adUnitKey));
                putHolder(adUnitKey, holder);
                syncPlacement((AdObject) holder.placement, adUnitKey);
                // fromAttach is set by showAd. Re-loads caused by showing a container are
                // therefore not reported again as new requests.
                if (!holder.fromAttach) {
                    AdObject placement = (AdObject) holder.placement;
                    Object arg = holder.key;
                    reportRequest(context, placement, (String) arg);
                }
                // The container is tracked while still inside the lock, together with the holder
                // registration above.
                trackContainer(holder.getContainer());
            }

            // Only a weak reference to the context is kept. If the context is collected before the
            // check below, the call takes the failure branch with status 2.
            WeakReference<Context> weakReference = new WeakReference(context);

            // In test mode, a fixed value from XorCipher.xorDecode replaces the network-1 ad unit
            // id. Otherwise persistValue is called with the default and store keys.
            if (provider.remoteConfig().isTestMode()) {
                String key = XorCipher.xorDecode(new byte[]{}, new byte[]{});
                ((AdObject) holder.placement).setAdUnitId(1, key);
            } else {
                AdObject placement = (AdObject) holder.placement;
                String unitKey = getDefaultKey(holder);
                try {
                    throw null;
                } catch (Exception e) {
                    e.printStackTrace();
                    holder.format.getClass();
                    AdAdapterBase.persistValue(context, placement, unitKey, ConfigKeys.storeKey);
                }
            }
            // The watcher is registered for the container before any load starts, with the same
            // listener, holder and key.
            WatchRunnable watchRunnable = new WatchRunnable(this, bannerListener, holder, adUnitKey, 0);
            AdCacheHelper.instance.watch(holder.getContainer(), watchRunnable);

            AdMobProvider.INSTANCE.getConfig().getClass();
            AdObject adObject = (AdObject) holder.placement;
            // A load is possible only with a live context, a placement and a non-empty network-1
            // ad unit id.
            if (weakReference.get() != null && adObject != null && !TextUtils.isEmpty(adObject.getAdUnitId(1))) {
                // Filled with a weak reference to the AdView once createAdView returns. The
                // AdEventListener built next already holds this reference, so it can reach a view
                // created after the listener itself.
                AtomicReference<WeakReference<AdView>> adRef = new AtomicReference(null);

                getActiveKey((AdObject) holder.placement);

                AdEventListener listener = new AdEventListener(this, holder, bannerListener, weakReference, adRef, adUnitKey);
                // Looks up a previously loaded entry for this placement and key. When one exists,
                // its view gets the new listener below, so callbacks from it reach this request.
                AdEntry cachedEntry = (AdEntry) getCachedAd((AdObject) holder.placement, adUnitKey);
                BaseAdView cachedAd = null;
                if (cachedEntry != null) {
                    cachedAd = cachedEntry.adView;
                }
                if (cachedAd != null) {
                    XorCipher.xorDecode(new byte[]{}, new byte[]{});
                    cachedAd.setAdListener(listener);
                } else {
                    XorCipher.xorDecode(new byte[]{}, new byte[]{});
                }
                boolean cacheUsable;
                // The cache is usable only if the view has a size and a non-empty ad unit id, and
                // the holder is not expired. Any single failure forces the else branch.
                if (cachedAd != null && cachedAd.getAdSize() != null && !TextUtils.isEmpty(cachedAd.getAdUnitId()) && !isExpired(holder)) {
                    cacheUsable = true;
                } else {
                    cacheUsable = false;
                }
                getSettings().getClass();
                if (cacheUsable) {
                    XorCipher.xorDecode(new byte[]{}, new byte[]{});
                    // Cache use is reported only for fresh requests, mirroring the request report
                    // above.
                    if (!holder.fromAttach) {
                        AdObject placement = (AdObject) holder.placement;
                        String key = holder.key;
                        reportCacheUse(weakReference.get(), placement, key);
                    }

                    AdObject placement = (AdObject) holder.placement;
                    // The cached banner is shown as-is unless a reload is forced or the key's
                    // status is 2 or -1. For example, status 1 with forceReload false shows the
                    // cache; status 2 starts a new view.
                    if (!holder.forceReload && getLoadStatus(placement, adUnitKey) != 2 && getLoadStatus(placement, adUnitKey) != -1) {
                        XorCipher.xorDecode(new byte[]{}, new byte[]{});
                        AdObject ad = (AdObject) holder.placement;
                        // Pending and retry tasks are cancelled only when the placement has no
                        // entry in loadingPlacements, so an active load keeps its tasks.
                        if (loadingPlacements.get(ad) == null) {
                            cancelPending(adUnitKey);
                            cancelRetry(adUnitKey);
                        }
                        // The listener stored for the key is notified, not necessarily
                        // bannerListener, which matches the first-listener rule above.
                        if (getListener(adUnitKey) != null) {
                            ((BannerAdListener) getListener(adUnitKey)).onAdLoaded(cachedEntry);
                        }
                        if (holder.getContainer() != null) {
                            showCachedAd(holder.getContainer(), cachedEntry);
                        }
                        return;
                    } else {
                        XorCipher.xorDecode(new byte[]{}, new byte[]{});
                        // A fresh view is created, but the cached entry is still placed in the
                        // container below. The container therefore shows the old banner until new
                        // results arrive.
                        AdView adView = createAdView(holder, listener);
                        WeakReference adViewRef = new WeakReference(adView);
                        adRef.set(adViewRef);
                        if (holder.getContainer() != null) {
                            showCachedAd(holder.getContainer(), cachedEntry);
                        }
                        return;
                    }
                } else {
                    // Fresh requests mark the placement FALSE in placementFlags, and attach-driven
                    // ones clear the mark. hideAd later removes only FALSE marks.
                    if (!holder.fromAttach) {
                        placementFlags.put((AdObject) holder.placement, Boolean.FALSE);
                    } else {
                        AdObject placement = (AdObject) holder.placement;
                        placementFlags.remove(placement);
                    }
                    synchronized (lock) {
                        AdObject placement = (AdObject) holder.placement;
                        int network = 1;
                        // Copies network 1's cooldown state into the placement's SparseArray under
                        // the same index when one exists.
                        CooldownState cooldownState = placement.getCooldownState(network);
                        if (cooldownState != null) {
                            ((SparseArray) placement.cooldownStates).put(network, cooldownState);
                        }
                        // A new view is created when a reload is forced or no load is in flight
                        // (status other than 0). Example: status 2 after a failure creates a new
                        // view.
                        if (holder.forceReload || getLoadStatus((AdObject) holder.placement, adUnitKey) != 0) {
                            XorCipher.xorDecode(new byte[]{}, new byte[]{});
                            AdView adView = createAdView(holder, listener);
                            WeakReference adViewRef = new WeakReference(adView);
                            adRef.set(adViewRef);
                            return;
                        }
                        XorCipher.xorDecode(new byte[]{}, new byte[]{});
                        // Status 0 means a load for this key is already running, so this listener
                        // is queued on the placement instead of starting a second request.
                        addPendingListener((AdObject) holder.placement, listener);
                    }
                    return;
                }
            } else {
                // No context or no ad unit id: status 2 is recorded for the key before the caller
                // is told of the failure.
                XorCipher.xorDecode(new byte[]{}, new byte[]{});
                AdObject placement = (AdObject) holder.placement;
                setLoadStatus(placement, adUnitKey, 2);
                if (bannerListener != null) {
                    bannerListener.onAdFailed(null);
                }
                return;
            }
        } else {
            // Holder or container missing: nothing is registered and the caller, if any, gets
            // onAdFailed(null).
            XorCipher.xorDecode(new byte[]{}, new byte[]{});
            if (bannerListener != null) {
                bannerListener.onAdFailed(null);
            }
        }
    }

    /**
     * Places the entry's AdView into the container and reports it shown. It does nothing while
     * banner settings are disabled, or when the group, the entry or its view is null.
     */
    public final void showCachedAd(ViewGroup viewGroup, AdEntry adEntry) {
        if (!getSettings().enabled) {
            return;
        }
        if (viewGroup == null) {
            // decodes an obfuscated string in place
            byte[] data = {};
            byte[] keyBytes = {};
            int index = 0;
            int keyIndex = 0;
            while (index < data.length) {
                if (keyIndex >= 8) {
                    keyIndex = 0;
                }
                data[index] ^= keyBytes[keyIndex];
                index++;
                keyIndex++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(data, charset);
            return;
        }
        if (adEntry == null) {
            // decodes an obfuscated string in place
            byte[] data = {};
            byte[] keyBytes = {};
            int index = 0;
            int keyIndex = 0;
            while (index < data.length) {
                if (keyIndex >= 8) {
                    keyIndex = 0;
                }
                data[index] ^= keyBytes[keyIndex];
                index++;
                keyIndex++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(data, charset);
            return;
        }
        XorCipher.xorDecode(new byte[]{}, new byte[]{});
        // The view move and the onAdShown call happen under the shared lock, so they cannot
        // interleave with a holder change from another path.
        synchronized (lock) {
            AdView adView = adEntry.adView;
            if (adView == null) {
                return;
            }
            // The container is unwatched before the view is placed. The watcher registered in
            // loadBannerAd therefore stops once a banner is shown.
            AdCacheHelper.instance.unwatch(viewGroup);
            adView.resume();
            // A view already in this container is not re-added; it is only marked shown and
            // reported through the holder found by the container tag.
            if (isAdViewAttached(viewGroup, adView)) {
                XorCipher.xorDecode(new byte[]{}, new byte[]{});
                trackContainer(viewGroup);
                adEntry.markShown();
                if (viewGroup.getTag() != null) {
                    ViewRefHolder bannerManager = getHolder(viewGroup.getTag().toString());
                    if (bannerManager != null) {
                        onAdShown(bannerManager, viewGroup.getTag().toString(), adEntry);
                    }
                }
                return;
            }
            // A container whose tag key is marked as released is left untouched, even though the
            // view was resumed above.
            if (viewGroup.getTag() != null) {
                boolean pendingRemoval = isReleased(viewGroup.getTag().toString());
                if (pendingRemoval) {
                    return;
                }
            }
            // An AdView can have only one parent, so it is removed from its previous container
            // before it is added here.
            ViewGroup parent = (ViewGroup) adView.getParent();
            if (parent != null) {
                parent.removeView(adView);
            }
            // Other AdViews in the target group are cleared first, which keeps findAdViewChild and
            // isAdViewAttached pointing at this view.
            removeAdViews(viewGroup);
            // The view is added only if the removal above left it without a parent; in that case
            // it is added centred and reported shown.
            if (adView.getParent() == null) {
                BaseAdManager.addCenteredView(viewGroup, adView);
                adEntry.markShown();
                if (viewGroup.getTag() != null) {
                    ViewRefHolder bannerManager = getHolder(viewGroup.getTag().toString());
                    if (bannerManager != null) {
                        onAdShown(bannerManager, viewGroup.getTag().toString(), adEntry);
                    }
                }
            }
            // A TaskRunnable with this group and view runs 50 ms after this call. The group is
            // made visible and tracked whether or not the view was added.
            viewGroup.postDelayed(new TaskRunnable(viewGroup, adView, 0), 50L);
            viewGroup.setVisibility(View.VISIBLE);
            trackContainer(viewGroup);
        }
    }

    /**
     * Removes AdView children from the group; it is a no-op while banner settings are disabled or
     * the group is null or empty.
     */
    public final void removeAdViews(ViewGroup viewGroup) {
        if (!getSettings().enabled) {
            return;
        }
        if (viewGroup != null && viewGroup.getChildCount() > 0) {
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = viewGroup.getChildAt(i);
                if (child instanceof AdView) {
                    viewGroup.removeView(child);
                }
            }
        }
    }

    /**
     * Banner settings come from the provider's remote config on every call. The enabled flag and
     * refresh interval therefore follow the latest config.
     */
    @Override
    public final SnapshotCacheState getSettings() {
        return AdMobProvider.INSTANCE.remoteConfig().getBannerSettings();
    }

    /**
     * Preload path keyed by the empty string. It reuses a banner loaded less than 3,000,000 ms
     * ago, or builds and dispatches a new AdView. The callback must be a QueuedRequestCallback,
     * because every outcome is cast to it.
     */
    @Override
    public final void requestAd(PreloadRequest preload, AdCallback callback) {
        BaseAdsProvider provider = AdMobProvider.INSTANCE;
        provider.prepare();
        getSettings().getClass();
        // A missing preload fails at once with a null error. Going offline fails with a new
        // ConfigItem instead, so callers can tell the two apart.
        if (preload == null) {
            ((QueuedRequestCallback) callback).onFailure(null);
            return;
        }
        provider.remoteConfig().getClass();
        if (!NetworkUtils.isOnline()) {
            XorCipher.xorDecode(new byte[]{}, new byte[]{});
            XorCipher.xorDecode(new byte[]{}, new byte[]{});
            ConfigItem error = new ConfigItem();
            ((QueuedRequestCallback) callback).onFailure(error);
            return;
        }
        AdObject requestPlacement = preload.placement;
        AdFormat format = preload.getFormat();
        // The request copies the placement, format and force flag. The rest of the method reads
        // the placement from the request rather than from the preload.
        final BannerLoadRequest request = new BannerLoadRequest(requestPlacement, format, preload.forceReload);

        // Same ad unit id resolution as loadBannerAd: a fixed value in test mode, persistValue
        // with the default and store keys otherwise.
        if (provider.remoteConfig().isTestMode()) {
            String testUnitId = XorCipher.xorDecode(new byte[]{}, new byte[]{});
            request.placement.setAdUnitId(1, testUnitId);
        } else {
            Context context = provider.getContext();
            AdObject placement = request.placement;
            format.getClass();
            String unitKey = ConfigKeys.defaultKey;
            format.getClass();
            String targetingKey = ConfigKeys.storeKey;

            AdAdapterBase.persistValue(context, placement, unitKey, targetingKey);
        }
        // An empty or missing network-1 id records status 2 under the empty key, when there is a
        // placement, and fails the callback.
        String adUnitId = request.placement != null ? request.placement.getAdUnitId(1) : null;
        if (TextUtils.isEmpty(adUnitId)) {
            if (request.placement != null) {
                setLoadStatus(request.placement, "", 2);
            }
            ((QueuedRequestCallback) callback).onFailure(null);
            return;
        }
        AdEntry cached = (AdEntry) getCachedAd(request.placement, "");
        AdView existing = null;
        if (cached != null) {
            existing = cached.adView;
        }
        // Reuse depends only on the age of the last load, not on expiry or size. Example: loaded
        // 600,000 ms (10 minutes) ago is under 3,000,000 ms, so the cached entry is returned and
        // loadState becomes 3.
        if (existing != null) {
            long loadTime = request.placement.getLoadTime(1);
            long elapsed = System.currentTimeMillis() - loadTime;
            getSettings().getClass();
            // a recently loaded banner is handed out again instead of loading a new one
            if (elapsed < 3000000L) {
                this.loadState = 3;
                ((QueuedRequestCallback) callback).onSuccess(cached);
                return;
            }
        }
        synchronized (lock) {
            // A load already in flight for the empty key (status 0) rejects unforced requests
            // rather than queueing them.
            if (!request.forceReload && getLoadStatus(request.placement, "") == 0) {
                XorCipher.xorDecode(new byte[]{}, new byte[]{});
                ((QueuedRequestCallback) callback).onFailure(null);
                return;
            }
            // One-element array so the ForwardingAdListener, built before the entry exists, can
            // see the AdEntry created below when there was none cached.
            final AdEntry[] loadedAd = {cached};
            AdObject placement = request.placement;
            int network = 1;
            CooldownState cooldownState = placement.getCooldownState(network);
            if (cooldownState != null) {
                ((SparseArray) placement.cooldownStates).put(network, cooldownState);
            }

            QueuedRequestCallback queuedCallback = (QueuedRequestCallback) callback;

            // The same forwarding listener goes on an existing view or on the new one, so either
            // way results reach the queued callback.
            ForwardingAdListener listener = new ForwardingAdListener(this, queuedCallback, request, loadedAd);
            if (existing != null) {
                XorCipher.xorDecode(new byte[]{}, new byte[]{});
                existing.setAdListener(listener);
            } else {
                XorCipher.xorDecode(new byte[]{}, new byte[]{});
            }
            XorCipher.xorDecode(new byte[]{}, new byte[]{});
            // A new view gets the same adaptive width calculation as createAdView. It is either
            // wrapped in a new AdEntry or swapped into the cached entry whose view was null.
            if (existing == null) {
                Context context = provider.getContext();
                AdView adView = new AdView(context);
                existing = adView;
                format.getClass();

                DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
                int widthPx = (int) (displayMetrics.widthPixels / displayMetrics.density);
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(MyApplication.currentInstance, widthPx);
                adView.setAdSize(adSize);
                String unitId = request.placement.getAdUnitId(1);
                adView.setAdUnitId(unitId);
                adView.setAdListener(listener);
                if (cached == null) {
                    AdEntry entry = new AdEntry(adView);
                    loadedAd[0] = entry;
                } else {
                    cached.adView = adView;
                }
            }
            // Status 0 and the load time are set before posting. A second unforced request
            // arriving meanwhile is rejected by the check above, and the 3,000,000 ms age test
            // starts from this moment.
            setLoadStatus(request.placement, "", 0);
            long now = System.currentTimeMillis();
            request.placement.setLoadTime(1, now);
            cancelTimeout(request.placement);
            MainExecutor.getInstance().post(new DispatchRunnable(this, request, existing, 1));
        }
    }

    /**
     * Shows the banner for a tagged container. It keeps the attached or cached banner when it is
     * recent and valid, and otherwise falls through to loadBannerAd with fromAttach set. Untagged
     * containers and tags with no holder are ignored.
     */
    @Override
    public final void showAd(ViewGroup viewGroup) {
        XorCipher.xorDecode(new byte[]{}, new byte[]{});
        BaseAdsProvider provider = AdMobProvider.INSTANCE;
        provider.prepare();
        if (viewGroup == null || viewGroup.getTag() == null) {
            XorCipher.xorDecode(new byte[]{}, new byte[]{});
            return;
        }
        AdCacheHelper cacheHelper = AdCacheHelper.instance;
        cacheHelper.getClass();
        // A container detached by hideAd is reattached before any state is updated.
        if (AdCacheHelper.isDetached(viewGroup)) {
            cacheHelper.reattach(viewGroup);
        }
        trackContainer(viewGroup);
        String tag = viewGroup.getTag().toString();
        // View state 1 marks the container as shown; hideAd writes 2 and destroyAd writes 3 for
        // the same tag.
        setViewState(tag, 1);
        bindContainer(viewGroup, tag);
        ViewRefHolder entry = getHolder(tag);
        if (entry == null) {
            XorCipher.xorDecode(new byte[]{}, new byte[]{});
            return;
        }
        provider.remoteConfig().getClass();

        syncPlacement((AdObject) entry.placement, tag);

        // The holder now points weakly at this container, so a later showAd on another group for
        // the same tag replaces it.
        WeakReference groupRef = new WeakReference(viewGroup);

        entry.groupRef = groupRef;
        AdEntry cached = (AdEntry) getCachedAd((AdObject) entry.placement, tag);
        AdView adView = null;
        if (cached != null) {
            adView = cached.adView;
        }
        // A cached view is resumed before the decision below, which undoes the pause done by
        // hideAd.
        if (adView != null) {
            adView.resume();
        }
        getSettings().getClass();
        XorCipher.xorDecode(new byte[]{}, new byte[]{});
        getSettings().getClass();
        long now = System.currentTimeMillis();
        // Without a cooldown state the timestamp stays 0, so elapsed equals the current time. That
        // exceeds any realistic interval and forces a reload.
        long cooldownTs = 0L;
        AdObject placement = (AdObject) entry.placement;
        int network = 1;
        CooldownState cooldownState = placement.getCooldownState(network);
        if (cooldownState != null) {
            cooldownTs = cooldownState.lastShownAt;
        }
        long elapsed = now - cooldownTs;
        // reload unless a cached banner is present, still valid and inside the refresh interval
        boolean reload = !(elapsed <= getSettings().interval && adView != null && !isExpired(entry));
        // Reload stays false only if elapsed is within the interval, the cached view exists and
        // the holder is not expired. Example: interval 60,000 and shown 30,000 ms ago with a valid
        // cache gives reload false.
        AdObject activePlacement = (AdObject) entry.placement;
        String activeKey = getActiveKey(activePlacement);

        AdCallback existingListener = null;
        // currentCallbackRef is read under the instance monitor, the same one destroyAd uses for
        // holder removal.
        synchronized (this) {
            Reference callbackRef = currentCallbackRef;
            if (callbackRef != null) {
                existingListener = (AdCallback) callbackRef.get();
            }
        }
        // The current listener is switched to the one stored for this tag, so callbacks follow the
        // container being shown.
        if (existingListener != getListener(tag)) {
            setCurrentListener((BannerAdListener) getListener(tag));
        }
        // Reuse is considered only when this tag is the placement's active key; other tags always
        // go through loadBannerAd.
        if (tag.equals(activeKey)) {
            int state = getLoadStatus((AdObject) entry.placement, tag);
            // Status 0 means a load is running for this tag, so showAd leaves it to finish.
            if (state == 0) {
                return;
            }
            if (!reload) {
                // With reload false the cached view is non-null, so cached is non-null as well and
                // markShown is safe here.
                boolean canShowExisting = isAdViewAttached(viewGroup, adView);
                if (canShowExisting) {
                    // An attached banner is re-reported shown only when the group is not currently
                    // shown. An attached banner in a visible group changes nothing.
                    if (!viewGroup.isShown()) {
                        viewGroup.setVisibility(View.VISIBLE);
                        cached.markShown();
                        onAdShown(entry, tag, cached);
                    }
                    return;
                }
                // With no AdView in the group, the cached view is swapped in later by a posted
                // SwitchRunnable instead of reloading. A different AdView in the group falls
                // through to the reload path.
                int attachedCount = findAdViewChild(viewGroup) != null ? 1 : 0;
                if (attachedCount == 0) {
                    XorCipher.xorDecode(new byte[]{}, new byte[]{});
                    AdObject adObject = (AdObject) entry.placement;
                    if (loadingPlacements.get(adObject) == null) {
                        cancelPending(tag);
                        cancelRetry(tag);
                    }
                    viewGroup.post(new SwitchRunnable(this, tag, adView, viewGroup, cached, 0));
                    return;
                }
            }
        }
        syncPlacement((AdObject) entry.placement, tag);
        // The computed reload flag becomes forceReload. fromAttach suppresses the request and
        // cache-use reports inside loadBannerAd.
        entry.forceReload = reload;
        entry.fromAttach = true;
        BannerAdListener callback = (BannerAdListener) getListener(tag);
        loadBannerAd(viewGroup.getContext(), entry, callback);
    }

    /**
     * Type code 3 identifies this adapter as the banner adapter.
     */
    @Override
    public final int getAdType() {
        return 3;
    }

    /**
     * Returns null for every placement; no request object is built here.
     */
    @Override
    public final AdRequest getAdResponse(AdObject adObject) {
        // decodes an obfuscated string in place
        byte[] data = {};
        byte[] keyBytes = {};
        int index = 0;
        int keyIndex = 0;
        while (index < data.length) {
            if (keyIndex >= 8) {
                keyIndex = 0;
            }
            data[index] ^= keyBytes[keyIndex];
            index++;
            keyIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);
        return null;
    }

    /**
     * Pauses and releases the container's cached banner and keeps a snapshot image in its place.
     * It then removes the AdViews and detaches the container, while the holder stays registered so
     * showAd can restore it.
     */
    @Override
    public final void hideAd(ViewGroup viewGroup) {
        // decodes an obfuscated string in place
        byte[] data = {};
        byte[] keyBytes = {};
        int index = 0;
        int keyIndex = 0;
        while (index < data.length) {
            if (keyIndex >= 8) {
                keyIndex = 0;
            }
            data[index] ^= keyBytes[keyIndex];
            index++;
            keyIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);
        if (viewGroup == null || viewGroup.getTag() == null) {
            return;
        }
        String tag = viewGroup.getTag().toString();
        // View state 2 is recorded before the holder lookup, so it is set even when no holder
        // exists for the tag.
        setViewState(tag, 2);
        ViewRefHolder holder = getHolder(tag);
        if (holder == null) {
            return;
        }
        BaseAdView adView = null;
        AdEntry cached = (AdEntry) getCachedAd((AdObject) holder.placement, tag);
        if (cached != null) {
            adView = cached.adView;
        }
        if (adView != null) {
            adView.pause();
        }
        if (cached != null) {
            cached.release();
        }
        AdObject placement = (AdObject) holder.placement;
        syncPlacement(placement, tag);
        getSettings().getClass();
        // The snapshot is attached while the AdView is still in the group, before removeAdViews
        // clears it.
        AdView attached = findAdViewChild(viewGroup);
        if (attached != null) {
            ViewSnapshotCache.attachSnapshot(viewGroup.getContext(), viewGroup);
        }
        removeAdViews(viewGroup);
        // Only FALSE marks, set by fresh loadBannerAd requests, are cleared; a TRUE mark survives
        // hiding.
        synchronized (lock) {
            if (placementFlags.get(placement) != null) {
                Object flag = placementFlags.get(placement);
                if (Boolean.FALSE.equals(flag)) {
                    placementFlags.remove(placement);
                }
            }
        }
        AdCacheHelper.instance.detach(viewGroup);
        // loadState returns to its initial -1 after any hide that found a holder.
        this.loadState = -1;
    }

    /**
     * Wraps the container in a new ViewRefHolder, using it for both container arguments, and loads
     * through loadBannerAd. Nothing happens when the activity is null.
     */
    @Override
    public final void loadAd(ComponentActivity componentActivity, ViewGroup viewGroup, AdObject adObject, String placementKey, BannerAdListener listener) {
        WeakReference ref = new WeakReference(componentActivity);
        if (ref.get() != null) {
            ViewRefHolder holder = new ViewRefHolder(adObject, placementKey, viewGroup, viewGroup);
            Context context = (Context) ref.get();
            BannerAdListener callback = listener;
            loadBannerAd(context, holder, callback);
        }
    }

    /**
     * The request must be a ViewRefHolder and the listener a BannerAdListener; other types fail
     * the casts.
     */
    @Override
    public final void loadAd(Context context, AdRequest request, LoadCallback listener) {
        ViewRefHolder holder = (ViewRefHolder) request;
        BannerAdListener callback = (BannerAdListener) listener;
        loadBannerAd(context, holder, callback);
    }

    /**
     * Tears down everything tied to a tagged container. It destroys the views, and if the
     * placement is not in use elsewhere, it also clears the cache, status, retries and placement
     * records. The holder and listener for the tag are always cleared.
     */
    @Override
    public final void destroyAd(ViewGroup viewGroup) {
        XorCipher.xorDecode(new byte[]{}, new byte[]{});
        if (viewGroup == null || viewGroup.getTag() == null) {
            return;
        }
        // The snapshot left by hideAd is released first, and view state 3 marks the tag as
        // destroyed.
        ViewSnapshotCache.releaseSnapshot(viewGroup);
        String tag = viewGroup.getTag().toString();
        setViewState(tag, 3);
        ViewRefHolder entry;

        // The holder is removed under the instance monitor, the same one showAd uses to read the
        // current callback.
        synchronized (this) {
            entry = (ViewRefHolder) holders.remove(tag);
        }
        releaseContainer(viewGroup);
        AdCacheHelper.instance.unwatch(viewGroup);
        AdEntry cached = null;
        if (entry != null) {
            cached = (AdEntry) getCachedAd((AdObject) entry.placement, tag);
        }
        // With no holder, only the first AdView child is detached from its listener and destroyed
        // before the AdViews are removed.
        if (entry == null) {
            BaseAdView adView = findAdViewChild(viewGroup);
            if (adView != null) {
                adView.setAdListener(null);
                adView.destroy();
            }
            if (cached != null) {
                cached.release();
            }
            removeAdViews(viewGroup);
            return;
        }
        // Pending and retry tasks for the tag are cancelled before any view is destroyed, so none
        // fires on a destroyed view.
        cancelPending(tag);
        cancelRetry(tag);

        BaseAdView adView = null;
        if (cached != null) {
            adView = cached.adView;
        }
        getSettings().getClass();
        ConcurrentHashMap<String, AdView> cache = viewCache;
        // Shared resources are released only when the placement is not in use. Otherwise the views
        // stay intact for the other user.
        if (!isInUse((AdObject) entry.placement)) {
            // Each view is paused and loses its listener before destroy, so late callbacks do not
            // reach a torn-down holder.
            BaseAdView cachedView = cache.remove(tag);
            if (cachedView != null) {
                XorCipher.xorDecode(new byte[]{}, new byte[]{});
                cachedView.pause();
                cachedView.setAdListener(null);
                cachedView.destroy();
            }
            if (adView != null) {
                adView.pause();
                adView.setAdListener(null);
                adView.destroy();
                if (cached != null) {
                    cached.release();
                }
            }
            // Retry count, timeout and the current listener are reset before the cache, status and
            // placement records are cleared.
            resetRetryCount((AdObject) entry.placement);
            cancelTimeout((AdObject) entry.placement);
            setCurrentListener(null);
            XorCipher.xorDecode(new byte[]{}, new byte[]{});
            clearCache((AdObject) entry.placement, tag);
            clearStatus((AdObject) entry.placement, tag);
            clearPlacement((AdObject) entry.placement);
        } else {
            XorCipher.xorDecode(new byte[]{}, new byte[]{});
        }
        // These steps run whether or not the placement was in use. The tag loses its listener,
        // views, holder contents and view state, and loadState goes back to -1.
        clearListener(tag);
        removeAdViews(viewGroup);
        entry.clear();
        clearViewState(tag);
        this.loadState = -1;
    }
}
