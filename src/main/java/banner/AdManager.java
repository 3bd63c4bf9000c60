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
import ads.core.AdConfig;
import adcommon.AdRequest;
import ads.core.BaseAdManager;
import ads.core.ConfigKeys;
import ads.core.CooldownState;
import adcommon.LoadCallback;

import app.ads.provider.AdMobProvider;
import executor.MainExecutor;
import listeners.AdListener2;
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

public final class AdManager extends BaseAdAdapter implements AdLoader {
    public static final AdManager instance = new AdManager();
    public int loadState = -1;
    public final ConcurrentHashMap<String, AdView> viewCache = new ConcurrentHashMap();

    public static boolean isAdViewAttached(ViewGroup viewGroup, AdView adView) {
        return viewGroup != null && adView != null
                && findAdViewChild(viewGroup) == adView
                && adView.getParent() != null
                && adView.getParent() == viewGroup;
    }

    public static String getDefaultKey(ViewRefHolder bannerManager) {
        try {
            bannerManager.getClass();
            throw null;
        } catch (Exception e) {
            e.printStackTrace();
            bannerManager.format.getClass();
            return ConfigKeys.defaultKey;
        }
    }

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

    public final AdView createAdView(ViewRefHolder bannerManager, AdEventListener bannerListener) {
        if (!NetworkUtils.isOnline()) {
            XorCipher.xorDecode(new byte[]{}, new byte[]{});
            String value = XorCipher.xorDecode(new byte[]{}, new byte[]{});
            String domain = errorDomain;
            bannerListener.onAdFailedToLoad(new LoadAdError(-1, value, domain, null, null));
            return null;
        }
        bannerManager.getClass();
        Context context = AdMobProvider.INSTANCE.getContext();
        AdView adView = new AdView(context);
        String adUnitId = getAdUnitKey(bannerManager);
        if (adUnitId != null) {
            viewCache.put(adUnitId, adView);
        }
        bannerManager.format.getClass();
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        int widthPx = (int) (displayMetrics.widthPixels / displayMetrics.density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(MyApplication.currentInstance, widthPx);
        adView.setAdSize(adSize);

        adView.setAdUnitId(((AdObject) bannerManager.first).getAdUnitId(1));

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
        ((AdObject) bannerManager.first).getAdUnitId(1);
        adView.setAdListener(bannerListener);
        bannerManager.forceReload = false;
        bannerManager.fromAttach = false;
        resetRetryCount((AdObject) bannerManager.first);
        synchronized (lock) {
            long now = System.currentTimeMillis();
            ((AdObject) bannerManager.first).setLoadTime(1, now);

            String key = getAdUnitKey(bannerManager);
            putHolder(getAdUnitKey(bannerManager), bannerManager);
            cancelTimeout((AdObject) bannerManager.first);
            cancelPending(key);
            cancelRetry(key);
            setLoadStatus((AdObject) bannerManager.first, key, 0);
            bannerManager.forceReload = false;
            putHolder(key, bannerManager);
            MainExecutor.getInstance().post(new DispatchRunnable(this, bannerManager, adView, 0));
            return adView;
        }
    }

    public final void loadBannerAd(Context context, ViewRefHolder bannerManager, AdListener2 adListener2) {
        AdConfig manager = AdMobProvider.INSTANCE;
        manager.ensureInit();
        if (bannerManager != null && bannerManager.getContainer() != null) {
            Object bannerTag = bannerManager.getContainer().getTag();
            boolean untagged;
            if (bannerTag == null || bannerTag.toString().isEmpty()) {
                untagged = true;
            } else {
                untagged = false;
            }
            String adUnitKey = getAdUnitKey(bannerManager);

            XorCipher.xorDecode(new byte[]{}, new byte[]{});
            synchronized (lock) {
                if (isReleased(adUnitKey)) {
                    return;
                }
                if (untagged) {
                    setViewState(adUnitKey, 1);
                }
                getSettings().getClass();
                if (getListener(adUnitKey) == null) {
                    putListener(adUnitKey, adListener2);
                }
                setCurrentListener((AdListener2) getListener(adUnitKey));
                putHolder(adUnitKey, bannerManager);
                syncPlacement((AdObject) bannerManager.first, adUnitKey);
                if (!bannerManager.fromAttach) {
                    AdObject ad = (AdObject) bannerManager.first;
                    Object arg = bannerManager.second;
                    reportRequest(context, ad, (String) arg);
                }
                trackContainer(bannerManager.getContainer());
            }

            WeakReference<Context> weakReference = new WeakReference(context);

            if (manager.remoteConfig().isTestMode()) {
                String key = XorCipher.xorDecode(new byte[]{}, new byte[]{});
                ((AdObject) bannerManager.first).setAdUnitId(1, key);
            } else {
                AdObject adKey = (AdObject) bannerManager.first;
                String UnitId = getDefaultKey(bannerManager);
                try {
                    throw null;
                } catch (Exception e) {
                    e.printStackTrace();
                    bannerManager.format.getClass();
                    AdAdapterBase.persistValue(context, adKey, UnitId, ConfigKeys.storeKey);
                }
            }
            WatchRunnable watchRunnable = new WatchRunnable(this, adListener2, bannerManager, adUnitKey, 0);
            AdCacheHelper.instance.watch(bannerManager.getContainer(), watchRunnable);

            AdMobProvider.INSTANCE.getConfig().getClass();
            AdObject adObject = (AdObject) bannerManager.first;
            if (weakReference.get() != null && adObject != null && !TextUtils.isEmpty(adObject.getAdUnitId(1))) {
                AtomicReference<WeakReference<AdView>> adRef = new AtomicReference(null);

                getActiveKey((AdObject) bannerManager.first);

                AdEventListener bannerListener = new AdEventListener(this, bannerManager, adListener2, weakReference, adRef, adUnitKey);
                AdEntry cacheValue = (AdEntry) getCachedAd((AdObject) bannerManager.first, adUnitKey);
                BaseAdView cachedAd = null;
                if (cacheValue != null) {
                    cachedAd = cacheValue.adView;
                }
                if (cachedAd != null) {
                    XorCipher.xorDecode(new byte[]{}, new byte[]{});
                    cachedAd.setAdListener(bannerListener);
                } else {
                    XorCipher.xorDecode(new byte[]{}, new byte[]{});
                }
                boolean bl;
                if (cachedAd != null && cachedAd.getAdSize() != null && !TextUtils.isEmpty(cachedAd.getAdUnitId()) && !isExpired(bannerManager)) {
                    bl = true;
                } else {
                    bl = false;
                }
                getSettings().getClass();
                if (bl) {
                    XorCipher.xorDecode(new byte[]{}, new byte[]{});
                    if (!bannerManager.fromAttach) {
                        AdObject adObject1 = (AdObject) bannerManager.first;
                        String unidKey = (String) bannerManager.second;
                        reportCacheUse(weakReference.get(), adObject1, unidKey);
                    }

                    AdObject current = (AdObject) bannerManager.first;
                    if (!bannerManager.forceReload && getLoadStatus(current, adUnitKey) != 2 && getLoadStatus(current, adUnitKey) != -1) {
                        XorCipher.xorDecode(new byte[]{}, new byte[]{});
                        AdObject ad = (AdObject) bannerManager.first;
                        if (loadingPlacements.get(ad) == null) {
                            cancelPending(adUnitKey);
                            cancelRetry(adUnitKey);
                        }
                        if (getListener(adUnitKey) != null) {
                            ((AdListener2) getListener(adUnitKey)).onAdLoaded(cacheValue);
                        }
                        if (bannerManager.getContainer() != null) {
                            showCachedAd(bannerManager.getContainer(), cacheValue);
                        }
                        return;
                    } else {
                        XorCipher.xorDecode(new byte[]{}, new byte[]{});
                        AdView adView = createAdView(bannerManager, bannerListener);
                        WeakReference weakReference1 = new WeakReference(adView);
                        adRef.set(weakReference1);
                        if (bannerManager.getContainer() != null) {
                            showCachedAd(bannerManager.getContainer(), cacheValue);
                        }
                        return;
                    }
                } else {
                    if (!bannerManager.fromAttach) {
                        placementFlags.put((AdObject) bannerManager.first, Boolean.FALSE);
                    } else {
                        AdObject adObjectClear = (AdObject) bannerManager.first;
                        placementFlags.remove(adObjectClear);
                    }
                    synchronized (lock) {
                        AdObject obj10 = (AdObject) bannerManager.first;
                        int cooldownHash = 1;
                        CooldownState cooldownState = obj10.getCooldownState(cooldownHash);
                        if (cooldownState != null) {
                            ((SparseArray) obj10.cooldownStates).put(cooldownHash, cooldownState);
                        }
                        if (bannerManager.forceReload || getLoadStatus((AdObject) bannerManager.first, adUnitKey) != 0) {
                            XorCipher.xorDecode(new byte[]{}, new byte[]{});
                            AdView adView = createAdView(bannerManager, bannerListener);
                            WeakReference weakReference1 = new WeakReference(adView);
                            adRef.set(weakReference1);
                            return;
                        }
                        XorCipher.xorDecode(new byte[]{}, new byte[]{});
                        addPendingListener((AdObject) bannerManager.first, bannerListener);
                    }
                    return;
                }
            } else {
                XorCipher.xorDecode(new byte[]{}, new byte[]{});
                AdObject adObjectClear = (AdObject) bannerManager.first;
                setLoadStatus(adObjectClear, adUnitKey, 2);
                if (adListener2 != null) {
                    adListener2.onAdFailed(null);
                }
                return;
            }
        } else {
            XorCipher.xorDecode(new byte[]{}, new byte[]{});
            if (adListener2 != null) {
                adListener2.onAdFailed(null);
            }
        }
    }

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
        synchronized (lock) {
            AdView adView = adEntry.adView;
            if (adView == null) {
                return;
            }
            AdCacheHelper.instance.unwatch(viewGroup);
            adView.resume();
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
            if (viewGroup.getTag() != null) {
                boolean pendingRemoval = isReleased(viewGroup.getTag().toString());
                if (pendingRemoval) {
                    return;
                }
            }
            ViewGroup parent = (ViewGroup) adView.getParent();
            if (parent != null) {
                parent.removeView(adView);
            }
            removeAdViews(viewGroup);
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
            viewGroup.postDelayed(new TaskRunnable(viewGroup, adView, 0), 50L);
            viewGroup.setVisibility(View.VISIBLE);
            trackContainer(viewGroup);
        }
    }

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

    @Override
    public final SnapshotCacheState getSettings() {
        return AdMobProvider.INSTANCE.remoteConfig().getBannerSettings();
    }

    @Override
    public final void requestAd(PreloadRequest bannerManager, AdCallback adRequestCallback) {
        AdConfig adManager = AdMobProvider.INSTANCE;
        adManager.ensureInit();
        getSettings().getClass();
        if (bannerManager == null) {
            ((QueuedRequestCallback) adRequestCallback).onFailure(null);
            return;
        }
        adManager.remoteConfig().getClass();
        if (!NetworkUtils.isOnline()) {
            XorCipher.xorDecode(new byte[]{}, new byte[]{});
            XorCipher.xorDecode(new byte[]{}, new byte[]{});
            ConfigItem adResponse = new ConfigItem();
            ((QueuedRequestCallback) adRequestCallback).onFailure(adResponse);
            return;
        }
        AdObject requestPlacement = bannerManager.placement;
        AdFormat format = bannerManager.getFormat();
        final BannerLoadRequest callbackRequest = new BannerLoadRequest(requestPlacement, format, bannerManager.forceReload);

        if (adManager.remoteConfig().isTestMode()) {
            String testAdUnitId = XorCipher.xorDecode(new byte[]{}, new byte[]{});
            callbackRequest.placement.setAdUnitId(1, testAdUnitId);
        } else {
            Context context = adManager.getContext();
            AdObject adKey = callbackRequest.placement;
            format.getClass();
            String UnitId = ConfigKeys.defaultKey;
            format.getClass();
            String key = ConfigKeys.storeKey;

            AdAdapterBase.persistValue(context, adKey, UnitId, key);
        }
        String adUnitId = callbackRequest.placement != null ? callbackRequest.placement.getAdUnitId(1) : null;
        if (TextUtils.isEmpty(adUnitId)) {
            if (callbackRequest.placement != null) {
                setLoadStatus(callbackRequest.placement, "", 2);
            }
            ((QueuedRequestCallback) adRequestCallback).onFailure(null);
            return;
        }
        AdEntry cached = (AdEntry) getCachedAd(callbackRequest.placement, "");
        AdView existing = null;
        if (cached != null) {
            existing = cached.adView;
        }
        if (existing != null) {
            long loadTime = callbackRequest.placement.getLoadTime(1);
            long elapsed = System.currentTimeMillis() - loadTime;
            getSettings().getClass();
            // a recently loaded banner is handed out again instead of loading a new one
            if (elapsed < 3000000L) {
                this.loadState = 3;
                ((QueuedRequestCallback) adRequestCallback).onSuccess(cached);
                return;
            }
        }
        Object monitor = lock;
        synchronized (monitor) {
            if (!callbackRequest.forceReload && getLoadStatus(callbackRequest.placement, "") == 0) {
                XorCipher.xorDecode(new byte[]{}, new byte[]{});
                ((QueuedRequestCallback) adRequestCallback).onFailure(null);
                return;
            }
            final AdEntry[] cacheObj = {cached};
            AdObject adObject = callbackRequest.placement;
            int cooldownHash = 1;
            CooldownState cooldownState = adObject.getCooldownState(cooldownHash);
            if (cooldownState != null) {
                ((SparseArray) adObject.cooldownStates).put(cooldownHash, cooldownState);
            }

            QueuedRequestCallback queuedCallback = (QueuedRequestCallback) adRequestCallback;

            ForwardingAdListener listener = new ForwardingAdListener(this, queuedCallback, callbackRequest, cacheObj);
            if (existing != null) {
                XorCipher.xorDecode(new byte[]{}, new byte[]{});
                existing.setAdListener(listener);
            } else {
                XorCipher.xorDecode(new byte[]{}, new byte[]{});
            }
            XorCipher.xorDecode(new byte[]{}, new byte[]{});
            if (existing == null) {
                Context context = adManager.getContext();
                AdView adView2 = new AdView(context);
                existing = adView2;
                format.getClass();

                DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
                int widthPx = (int) (displayMetrics.widthPixels / displayMetrics.density);
                AdSize adSize2 = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(MyApplication.currentInstance, widthPx);
                adView2.setAdSize(adSize2);
                String adUnitId2 = callbackRequest.placement.getAdUnitId(1);
                adView2.setAdUnitId(adUnitId2);
                adView2.setAdListener(listener);
                if (cached == null) {
                    AdEntry adPair = new AdEntry(adView2);
                    cacheObj[0] = adPair;
                } else {
                    cached.adView = adView2;
                }
            }
            setLoadStatus(callbackRequest.placement, "", 0);
            long now = System.currentTimeMillis();
            callbackRequest.placement.setLoadTime(1, now);
            cancelTimeout(callbackRequest.placement);
            MainExecutor.getInstance().post(new DispatchRunnable(this, callbackRequest, existing, 1));
        }
    }

    @Override
    public final void showAd(ViewGroup viewGroup) {
        XorCipher.xorDecode(new byte[]{}, new byte[]{});
        AdConfig adManager = AdMobProvider.INSTANCE;
        adManager.ensureInit();
        if (viewGroup == null || viewGroup.getTag() == null) {
            XorCipher.xorDecode(new byte[]{}, new byte[]{});
            return;
        }
        AdCacheHelper cacheHelper = AdCacheHelper.instance;
        cacheHelper.getClass();
        if (AdCacheHelper.isDetached(viewGroup)) {
            cacheHelper.reattach(viewGroup);
        }
        trackContainer(viewGroup);
        String tag = viewGroup.getTag().toString();
        setViewState(tag, 1);
        bindContainer(viewGroup, tag);
        ViewRefHolder entry = getHolder(tag);
        if (entry == null) {
            XorCipher.xorDecode(new byte[]{}, new byte[]{});
            return;
        }
        adManager.remoteConfig().getClass();

        syncPlacement((AdObject) entry.first, tag);

        WeakReference groupRef = new WeakReference(viewGroup);

        entry.groupRef = groupRef;
        AdEntry cached = (AdEntry) getCachedAd((AdObject) entry.first, tag);
        AdView adView = null;
        if (cached != null) {
            adView = cached.adView;
        }
        if (adView != null) {
            adView.resume();
        }
        getSettings().getClass();
        XorCipher.xorDecode(new byte[]{}, new byte[]{});
        getSettings().getClass();
        long now = System.currentTimeMillis();
        long cooldownTs = 0L;
        AdObject adObject2 = (AdObject) entry.first;
        int cooldownHash = 1;
        CooldownState cooldownState = adObject2.getCooldownState(cooldownHash);
        if (cooldownState != null) {
            cooldownTs = cooldownState.lastShownAt;
        }
        long elapsed = now - cooldownTs;
        // reload unless a cached banner is present, still valid and inside the refresh interval
        boolean bl4 = !(elapsed <= getSettings().interval && adView != null && !isExpired(entry));
        AdObject adObjectClear = (AdObject) entry.first;
        String cached_adKey = getActiveKey(adObjectClear);

        AdCallback existingListener = null;
        synchronized (this) {
            Reference callbackRef = currentCallbackRef;
            if (callbackRef != null) {
                existingListener = (AdCallback) callbackRef.get();
            }
        }
        if (existingListener != getListener(tag)) {
            setCurrentListener((AdListener2) getListener(tag));
        }
        if (tag.equals(cached_adKey)) {
            int state = getLoadStatus((AdObject) entry.first, tag);
            if (state == 0) {
                return;
            }
            if (!bl4) {
                boolean canShowExisting = isAdViewAttached(viewGroup, adView);
                if (canShowExisting) {
                    if (!viewGroup.isShown()) {
                        viewGroup.setVisibility(View.VISIBLE);
                        cached.markShown();
                        onAdShown(entry, tag, cached);
                    }
                    return;
                }
                int attachedCount = findAdViewChild(viewGroup) != null ? 1 : 0;
                if (attachedCount == 0) {
                    XorCipher.xorDecode(new byte[]{}, new byte[]{});
                    AdObject adObject = (AdObject) entry.first;
                    if (loadingPlacements.get(adObject) == null) {
                        cancelPending(tag);
                        cancelRetry(tag);
                    }
                    viewGroup.post(new SwitchRunnable(this, tag, adView, viewGroup, cached, 0));
                    return;
                }
            }
        }
        syncPlacement((AdObject) entry.first, tag);
        entry.forceReload = bl4;
        entry.fromAttach = true;
        AdListener2 callback = (AdListener2) getListener(tag);
        loadBannerAd(viewGroup.getContext(), entry, callback);
    }

    @Override
    public final int getAdType() {
        return 3;
    }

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
        String value = viewGroup.getTag().toString();
        setViewState(value, 2);
        ViewRefHolder viewRefHolder = getHolder(value);
        if (viewRefHolder == null) {
            return;
        }
        BaseAdView adView = null;
        AdEntry cached = (AdEntry) getCachedAd((AdObject) viewRefHolder.first, value);
        if (cached != null) {
            adView = cached.adView;
        }
        if (adView != null) {
            adView.pause();
        }
        if (cached != null) {
            cached.release();
        }
        AdObject clearKey = (AdObject) viewRefHolder.first;
        syncPlacement(clearKey, value);
        getSettings().getClass();
        AdView adTmp = findAdViewChild(viewGroup);
        if (adTmp != null) {
            ViewSnapshotCache.attachSnapshot(viewGroup.getContext(), viewGroup);
        }
        removeAdViews(viewGroup);
        synchronized (lock) {
            if (placementFlags.get(clearKey) != null) {
                Object adObjectState = placementFlags.get(clearKey);
                if (Boolean.FALSE.equals(adObjectState)) {
                    placementFlags.remove(clearKey);
                }
            }
        }
        AdCacheHelper.instance.detach(viewGroup);
        this.loadState = -1;
    }

    @Override
    public final void loadAd(ComponentActivity componentActivity, ViewGroup viewGroup, AdObject adObject, String placementKey, AdListener2 listener) {
        WeakReference ref = new WeakReference(componentActivity);
        if (ref.get() != null) {
            ViewRefHolder bannerManager = new ViewRefHolder(adObject, placementKey, viewGroup, viewGroup);
            Context context = (Context) ref.get();
            AdListener2 callback = listener;
            loadBannerAd(context, bannerManager, callback);
        }
    }

    @Override
    public final void loadAd(Context context, AdRequest request, LoadCallback listener) {
        ViewRefHolder createBannerManager = (ViewRefHolder) request;
        AdListener2 callback = (AdListener2) listener;
        loadBannerAd(context, createBannerManager, callback);
    }

    @Override
    public final void destroyAd(ViewGroup viewGroup) {
        XorCipher.xorDecode(new byte[]{}, new byte[]{});
        if (viewGroup == null || viewGroup.getTag() == null) {
            return;
        }
        ViewSnapshotCache.releaseSnapshot(viewGroup);
        String tag = viewGroup.getTag().toString();
        setViewState(tag, 3);
        ViewRefHolder entry;

        synchronized (this) {
            entry = (ViewRefHolder) holders.remove(tag);
        }
        releaseContainer(viewGroup);
        AdCacheHelper.instance.unwatch(viewGroup);
        AdEntry cached = null;
        if (entry != null) {
            cached = (AdEntry) getCachedAd((AdObject) entry.first, tag);
        }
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
        cancelPending(tag);
        cancelRetry(tag);

        BaseAdView adView = null;
        if (cached != null) {
            adView = cached.adView;
        }
        getSettings().getClass();
        ConcurrentHashMap<String, AdView> cache = viewCache;
        if (!isInUse((AdObject) entry.first)) {
            BaseAdView adTmp = cache.remove(tag);
            if (adTmp != null) {
                XorCipher.xorDecode(new byte[]{}, new byte[]{});
                adTmp.pause();
                adTmp.setAdListener(null);
                adTmp.destroy();
            }
            if (adView != null) {
                adView.pause();
                adView.setAdListener(null);
                adView.destroy();
                if (cached != null) {
                    cached.release();
                }
            }
            resetRetryCount((AdObject) entry.first);
            cancelTimeout((AdObject) entry.first);
            setCurrentListener(null);
            XorCipher.xorDecode(new byte[]{}, new byte[]{});
            clearCache((AdObject) entry.first, tag);
            clearStatus((AdObject) entry.first, tag);
            clearPlacement((AdObject) entry.first);
        } else {
            XorCipher.xorDecode(new byte[]{}, new byte[]{});
        }
        clearListener(tag);
        removeAdViews(viewGroup);
        entry.clear();
        clearViewState(tag);
        this.loadState = -1;
    }
}
