/*
 * Handles Unity banner callbacks for one placement held by a BannerManager and routes each event
 * back into that manager. On load it removes the key from the manager's loading set and records
 * the load time and state. It then wraps the view in a UnityBannerAd, caches it under the
 * manager's lock, tells the caller's listener, and shows the ad if the holder already has a
 * container. On failure it records the failed state, then either retries through the manager or
 * reports the error to the listener. A retry needs a fallback unit, a live Context and the
 * mediator's consent. Clicks are reported to the manager and forwarded to the listener.
 */
package banner;

import config.ConfigItem;

import app.snapshot.ViewRefHolder;

import ads.core.AdClickListener;
import ads.core.AdLoadListener;
import ads.core.BaseAdManager;

import app.ads.provider.UnityAdProvider;

import crypto.XorCipher;

import listeners.BannerAdListener;

import ads.model.AdObject;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class BannerListener extends AbstractBannerListener {

    /**
     * Held weakly so this listener does not keep the Context alive; once cleared, retries are
     * skipped and reportClick receives null.
     */
    public final WeakReference<Context> viewRef;
    public final ViewRefHolder adHolder;
    public final BannerManager owner;

    /**
     * Only owner, entry and viewRef are kept, so every callback looks its listener up from the
     * owner by key at call time instead of using the listeners passed here.
     */
    public BannerListener(@NonNull final BannerManager owner,
                   @NonNull final BannerAdListener actualListener,
                   @NonNull final ViewRefHolder entry,
                   final String adUnit,
                   @NonNull final WeakReference<Context> viewRef,
                   @NonNull final BannerAdListener externalListener) {
        this.owner = owner;
        this.adHolder = entry;
        this.viewRef = viewRef;
    }

    @Override
    public void onBannerLoaded(@NonNull BannerView bannerAdView) {
        final BannerManager owner = BannerListener.this.owner;
        // Decodes an obfuscated string; the result is not used.
        byte[] encoded = {};
        byte[] mask = {};
        int pos = 0;
        int maskPos = 0;
        while (pos < encoded.length) {
            if (maskPos >= 8) {
                maskPos = 0;
            }
            encoded[pos] ^= mask[maskPos];
            pos++;
            maskPos++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(encoded, charset);
        // The key comes from the holder's placement and may be null; then the loading set is left
        // alone and the listener and holder lookups use a null key.
        final String key = owner.getActiveKey((AdObject) adHolder.placement);

        if (null != key) {
            owner.loadingKeys.remove(key);
        }
        final AdLoadListener externalListener = (BannerAdListener) owner.getListener(key);
        // Prefers the holder the manager currently keeps for this key and falls back to the
        // construction-time one, so the load time and state below land on the current entry.
        ViewRefHolder entry = owner.getHolder(key);

        if (null == entry) {
            entry = adHolder;
        }

        ((AdObject) entry.placement).setLoadTime(4, System.currentTimeMillis());
        ((AdObject) entry.placement).markLoaded(4);

        // Status 1 here and 2 in the failure path report the two outcomes to the manager, and
        // setState stores the same code; index 4 is passed to every per-placement call in this
        // class.
        owner.notifyStatus((AdObject) entry.placement, key, 1);

        ((AdObject) entry.placement).setState(4, 1);

        final UnityBannerAd ad = new UnityBannerAd();
        ad.bannerView = bannerAdView;

        // Caching uses the placement from the construction-time holder, while the time and state
        // above went to entry's placement, which can differ when the manager holds a newer holder.
        final AdObject adObject = (AdObject) adHolder.placement;
        // Locking the manager keeps this cache write from interleaving with other code
        // synchronized on the same owner.
        synchronized (owner) {
            owner.getMediator();
            owner.cacheLoadedAd(adObject, ad);
        }
        System.currentTimeMillis();
        owner.getMediator();
        // Load state 3 is set before the listener, finishLoad and notifyReady run, so all of them
        // see the finished state.
        owner.loadState = 3;
        if (null != externalListener) {
            externalListener.onAdLoaded(ad);
        }
        owner.finishLoad(key);
        owner.notifyReady(key);
        // Shows at once only when the holder has a container to attach to; otherwise the ad just
        // stays in the manager's cache.
        if (entry.getContainer() != null) {
            owner.showAd(entry.getContainer(), ad);
        }
    }

    @Override
    public void onBannerFailedToLoad(@NonNull BannerView bannerAdView, BannerErrorInfo errorInfo) {
        final BannerManager owner = BannerListener.this.owner;
        // Decodes an obfuscated string; the result is not used.
        byte[] encoded = {};
        byte[] mask = {};
        int pos = 0;
        int maskPos = 0;
        while (pos < encoded.length) {
            if (maskPos >= 8) {
                maskPos = 0;
            }
            encoded[pos] ^= mask[maskPos];
            pos++;
            maskPos++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(encoded, charset);
        final String key = owner.getActiveKey((AdObject) adHolder.placement);
        if (key != null) {
            owner.loadingKeys.remove(key);
        }
        final BannerAdListener externalListener = (BannerAdListener) owner.getListener(key);
        ViewRefHolder entry = owner.getHolder(key);
        if (null == entry) {
            entry = adHolder;
        }

        // Unlike the load path, status and state here go to the construction-time placement rather
        // than entry's.
        owner.notifyStatus((AdObject) adHolder.placement, key, 2);

        ((AdObject) adHolder.placement).setState(4, 2);
        // The placement leaves pendingReceivers whether or not a retry follows.
        owner.pendingReceivers.remove((AdObject) adHolder.placement);
        // A retry needs a non-empty fallback unit, a Context still reachable through viewRef, and
        // the mediator's consent for the Unity network id; for example a cleared viewRef goes
        // straight to the error report.
        if (!TextUtils.isEmpty(((AdObject) adHolder.placement).getFallbackUnit(4))
                && (viewRef.get() != null)) {
            if (owner.getMediator().canRetry(UnityAdProvider.INSTANCE.networkId())) {
                owner.prepareRetry((AdObject) adHolder.placement);
                // Returning here means the listener hears nothing about this failure, only
                // whatever the retried load later reports.
                owner.loadAd(entry, viewRef.get(), key, externalListener);
                return;
            }
        }

        owner.getMediator();

        if (null != externalListener) {
            // The error reaches the listener with code -1 and the SDK's message; a null errorInfo
            // is passed on as null.
            externalListener.onAdFailedToLoad(null == errorInfo ? null : new ConfigItem(-1, errorInfo.errorMessage));
        }
    }

    @Override
    public void onBannerShown(@NonNull BannerView bannerView) {
        BannerManager owner = BannerListener.this.owner;
        // Decodes an obfuscated string; the result is not used.
        byte[] encoded = {};
        byte[] mask = {};
        int pos = 0;
        int maskPos = 0;
        while (pos < encoded.length) {
            if (maskPos >= 8) {
                maskPos = 0;
            }
            encoded[pos] ^= mask[maskPos];
            pos++;
            maskPos++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(encoded, charset);
        owner.getMediator();
        BannerAdListener externalListener =
                (BannerAdListener) owner.getListener(owner.getActiveKey((AdObject) adHolder.placement));
    }

    @Override
    public void onBannerClick(@NonNull BannerView bannerView) {
        final BannerManager owner = BannerListener.this.owner;
        XorCipher.xorDecode(new byte[]{}, new byte[]{});
        final String key = owner.getActiveKey((AdObject) adHolder.placement);
        final AdClickListener externalListener = (BannerAdListener) owner.getListener(key);
        ViewRefHolder entry = owner.getHolder(key);
        if (null == entry) {
            entry = adHolder;
        }

        // Reports with the current holder's placement and key, plus the Context, which is null
        // once it has been collected.
        owner.reportClick(viewRef.get(), (AdObject) entry.placement, entry.key);
        owner.getMediator();

        if (null != externalListener) {
            externalListener.onAdClicked();
        }

        // Each click also calls the static BaseAdManager.recordShownToday, after the listener has
        // been told.
        BaseAdManager.recordShownToday();

        UnityAdProvider.INSTANCE.networkId();
    }

    @Override
    public void onBannerLeftApplication(@NonNull BannerView bannerView) {
        BannerManager owner = BannerListener.this.owner;
        // Decodes an obfuscated string; the result is not used.
        byte[] encoded = {};
        byte[] mask = {};
        int pos = 0;
        int maskPos = 0;
        while (pos < encoded.length) {
            if (maskPos >= 8) {
                maskPos = 0;
            }
            encoded[pos] ^= mask[maskPos];
            pos++;
            maskPos++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(encoded, charset);
        owner.getMediator();
        BannerAdListener externalListener =
                (BannerAdListener) owner.getListener(owner.getActiveKey((AdObject) adHolder.placement));
    }
}
