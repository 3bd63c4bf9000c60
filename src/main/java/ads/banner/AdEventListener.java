/*
 * Relays AdMob banner callbacks for one placement into the banner manager and the caller's
 * BannerAdListener. Each callback asks the manager for the placement's currently active key, then
 * looks up the listener and holder registered under that key, using the holder given at
 * construction when none is registered. A load caches the AdView, records the load, notifies the
 * listener, attaches the view to the holder's container and reports it. A failure records status 2
 * and either retries through a fallback unit or passes the error to the listener; clicks and
 * impressions are tracked before the listener hears of them.
 */
package ads.banner;

import ads.core.BaseAdsProvider;
import banner.AdEntry;
import banner.AdManager;
import ads.core.BaseAdManager;

import ads.model.AdObject;

import config.ConfigItem;

import ads.core.AppDelegate;

import app.snapshot.ViewRefHolder;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import listeners.BannerAdListener;

import crypto.XorCipher;

/**
 * One instance is attached to one AdView; every callback resolves state through the manager rather
 * than caching it here.
 */
public final class AdEventListener extends AdListener {

    public final AdManager manager;
    public final ViewRefHolder adHolder;
    /**
     * Read only on failure: a retry happens only while the referenced activity is still alive.
     */
    public final WeakReference activityRef;
    /**
     * Holds a WeakReference to the AdView, so the listener never keeps the view alive by itself.
     */
    public final AtomicReference adViewRef;
    /**
     * Key under which a successfully loaded view is stored in the manager's cache.
     */
    public final String adUnitKey;
    /**
     * Taken once from the holder at construction; its active key drives every lookup in the
     * callbacks.
     */
    public final AdObject placement;

    public AdEventListener(AdManager manager, ViewRefHolder adHolder, BannerAdListener adListener, WeakReference activityRef, AtomicReference adViewRef, String adUnitKey) {
        this.manager = manager;
        this.adHolder = adHolder;
        this.activityRef = activityRef;
        this.adViewRef = adViewRef;
        this.adUnitKey = adUnitKey;
        this.placement = (AdObject) adHolder.placement;
    }

    @Override
    public void onAdClicked() {
        AdManager m = this.manager;
        XorCipher.xorDecode(new byte[]{}, new byte[]{});
        // The key is looked up per event, so listener and holder reflect what is registered now,
        // not at load time.
        String key = m.getActiveKey(this.placement);
        BannerAdListener adListener = (BannerAdListener) m.getListener(key);
        ViewRefHolder holder = m.getHolder(key);
        // Without a registered holder, the holder passed at construction stands in, so tracking
        // still has a placement and key.
        if (holder == null) {
            holder = this.adHolder;
        }
        BaseAdsProvider provider = ((BaseAdsProvider) AppDelegate.instance.delegate);
        Context context = provider.getContext();
        AdObject adObject = (AdObject) holder.placement;
        String id = holder.key;
        // Tracks with the holder's placement and key, which may differ from this.placement when
        // the manager supplied the holder.
        m.trackClick(context, adObject, id);
        m.getSettings().getClass();
        if (adListener != null) {
            adListener.onAdClicked();
        }
        // Counted after the listener is told, and also when no listener is registered.
        BaseAdManager.recordShownToday();
    }

    @Override
    public void onAdClosed() {
        AdManager mgr = this.manager;
        byte[] data = new byte[]{};
        byte[] key = new byte[]{};

        // XOR-decode an embedded string
        int keyIndex = 0;
        for (int i = 0; i < data.length; i++) {
            keyIndex = keyIndex >= 8 ? 0 : keyIndex;
            data[i] ^= key[keyIndex++];
        }

        String msg = new String(data, StandardCharsets.UTF_8);
        mgr.getSettings().getClass();
        this.adHolder.getClass();
        BannerAdListener listener = (BannerAdListener) mgr.getListener(mgr.getActiveKey(this.placement));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        AdManager m = this.manager;
        XorCipher.xorDecode(new byte[]{}, new byte[]{});

        // A null error is passed by onAdLoaded when the view measures zero width or height.
        if (loadAdError == null) {
            String msg = XorCipher.xorDecode(new byte[]{}, new byte[]{});

        } else {
            loadAdError.getCode();
            String message = loadAdError.getMessage();

        }

        AdObject adObject = this.placement;
        String key = m.getActiveKey(adObject);
        // cancelPending is skipped for a null key, but the listener and holder lookups still run
        // with it.
        if (key != null) {
            m.cancelPending(key);
        }
        BannerAdListener listener = (BannerAdListener) m.getListener(key);
        ViewRefHolder holder = m.getHolder(key);
        if (holder == null) {
            holder = this.adHolder;
        }

        // Records status 2 for this key and drops the impression flag, so no impression is tracked
        // for this attempt.
        m.setLoadStatus(adObject, key, 2);
        adObject.setState(1, 2);
        m.placementFlags.remove(adObject);
        holder.getClass();
        // retry with the fallback unit if one is configured
        if (!TextUtils.isEmpty(adObject.getFallbackUnit(1)) && this.activityRef.get() != null && m.getSettings().enabled) {
            m.useFallback(adObject);
            Context ctx = ((Context) this.activityRef.get()).getApplicationContext();
            if (loadAdError != null) loadAdError.getCode();
            m.loadBannerAd(ctx, holder, listener);
            return;
        }

        m.getSettings().getClass();
        if (listener != null) {
            // Wraps code and message; a zero-size load passes null because no LoadAdError exists.
            ConfigItem result = loadAdError == null ? null : new ConfigItem(loadAdError.getCode(), loadAdError.getMessage());
            listener.onAdFailed(result);
        }
    }

    @Override
    public void onAdImpression() {
        AdManager m = this.manager;

        byte[] key = new byte[]{};
        byte[] data = new byte[]{};
        int k = 0;
        for (int i = 0; i < data.length; i++) {
            k = k >= 8 ? 0 : k;
            data[i] ^= key[k++];
        }
        String message = new String(data, StandardCharsets.UTF_8);

        AdObject adObject = this.placement;
        String adKey = m.getActiveKey(adObject);
        BannerAdListener listener = (BannerAdListener) m.getListener(adKey);
        ViewRefHolder holder = m.getHolder(adKey);
        if (holder == null) {
            holder = this.adHolder;
        }

        // An impression is tracked only when the flag for this placement is exactly FALSE;
        // removing it makes that tracking happen once per flag.
        HashMap map = m.placementFlags;
        Boolean val = (Boolean) map.get(adObject);
        if (val != null && Boolean.FALSE.equals(val)) {
            map.remove(adObject);

            Context context = ((BaseAdsProvider) AppDelegate.instance.delegate).getContext();
            String adId = holder.key;
            XorCipher.xorDecode(new byte[]{}, new byte[]{});
            String componentId = XorCipher.xorDecode(new byte[]{}, new byte[]{});

            m.trackImpression(context, adObject, adId, componentId);
        }

        m.getSettings().getClass();
        holder.getClass();
        if (listener != null) {
            listener.onAdImpression();
        }
    }

    @Override
    public void onAdLoaded() {
        AdManager m = this.manager;

        byte[] key = new byte[]{};
        byte[] data = new byte[]{};
        int idx = 0;
        for (int i = 0; i < data.length; i++) {
            idx = idx >= 8 ? 0 : idx;
            data[i] ^= key[idx++];
        }
        String message = new String(data, StandardCharsets.UTF_8);

        AdObject adObject = this.placement;
        String adKey = m.getActiveKey(adObject);
        if (adKey != null) {
            m.cancelPending(adKey);
        }
        BannerAdListener listener = (BannerAdListener) m.getListener(adKey);
        ViewRefHolder holder = m.getHolder(adKey);
        ViewRefHolder outerHolder = this.adHolder;
        if (holder == null) {
            holder = outerHolder;
        }

        // Each level is checked because the weak reference may be cleared or the view reattached
        // to a newer listener; only a view still bound to this listener is cached.
        AtomicReference adViewRef = this.adViewRef;
        // cache the view only if it is still bound to this listener
        if (adViewRef.get() != null && ((WeakReference) adViewRef.get()).get() != null && ((AdView) ((WeakReference) adViewRef.get()).get()).getAdListener() == this) {
            AdEntry bannerAd = new AdEntry((AdView) ((WeakReference) adViewRef.get()).get());
            m.cacheAd((AdObject) outerHolder.placement, this.adUnitKey, bannerAd);
        }
        // Read back with the holder's placement and the active key, which may not be the entry
        // just cached.
        AdEntry bannerAd = (AdEntry) m.getCachedAd((AdObject) holder.placement, adKey);

        // A spec of 0 is MeasureSpec UNSPECIFIED, so the view reports its natural size.
        int widthSpec = 0;
        int heightSpec = 0;
        bannerAd.adView.measure(widthSpec, heightSpec);
        int height = bannerAd.adView.getMeasuredHeight();
        int width = bannerAd.adView.getMeasuredWidth();
        // A view of zero width or height is treated as a failed load, taking the fallback or
        // failure path.
        if (height == 0 || width == 0) {
            this.onAdFailedToLoad(null);
            return;
        }
        ((AdObject) holder.placement).setLoadTime(1, System.currentTimeMillis());
        m.resetRetryCount((AdObject) holder.placement);

        m.setLoadStatus((AdObject) holder.placement, adKey, 1);
        adObject.setState(1, 1);
        System.currentTimeMillis();
        m.getSettings().getClass();
        // State 3 is what AdLoadDispatcher checks to skip a new selection while a usable view is
        // cached.
        m.loadState = 3;
        if (listener != null) {
            listener.onAdLoaded(bannerAd);
        }

        // Any pending request and retry for this key are cleared after the listener has been told.
        m.cancelPending(adKey);
        m.cancelRetry(adKey);

        // The view is shown only when the holder has a container to place it in.
        if (holder.getContainer() != null) {
            m.showCachedAd(holder.getContainer(), bannerAd);
        }

        Context providerContext = ((BaseAdsProvider) AppDelegate.instance.delegate).getContext();
        // Reports with the construction holder's ad unit key, not the active key.
        String outerKey = AdManager.getAdUnitKey(outerHolder);
        m.reportLoaded(providerContext, bannerAd, outerKey);
    }

    @Override
    public void onAdOpened() {
        AdManager m = this.manager;

        byte[] key = new byte[]{};
        byte[] data = new byte[]{};
        int k = 0;
        for (int i = 0; i < data.length; i++) {
            k = k >= 8 ? 0 : k;
            data[i] ^= key[k++];
        }
        String message = new String(data, StandardCharsets.UTF_8);

        m.getSettings().getClass();
        this.adHolder.getClass();
        BannerAdListener listener = (BannerAdListener) m.getListener(m.getActiveKey(this.placement));
    }
}
