/*
 * Relays AdMob banner events for one BannerLoadRequest to the listener that AdManager has
 * registered for that request's placement, and updates the manager's state on load results. On
 * success it caches the first entry of loadedAds, marks the placement loaded, records its timing,
 * reports the cached entry to the QueuedRequestCallback and only then tells the manager the
 * request has finished. On failure it marks the status failed, reports a new ConfigItem to the
 * callback, forwards the error and finishes the request in the same way. Clicks are also counted
 * through ClickTracker, and each event looks the placement listener up again before forwarding.
 */
package ads.banner;

import config.ConfigItem;

import app.ads.QueuedRequestCallback;
import banner.AdEntry;
import banner.BannerLoadRequest;
import banner.AdManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import crypto.XorCipher;

import app.ads.provider.AdMobProvider;

import tracking.ClickTracker;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class ForwardingAdListener extends AdListener {
    public final AdManager manager;
    /**
     * Receives exactly one of onSuccess or onFailure per load outcome, before the placement
     * listener is told.
     */
    public final QueuedRequestCallback callback;
    public final BannerLoadRequest request;
    /**
     * Only index 0 is read, in onAdLoaded, so the array must hold at least one entry by the time a
     * load succeeds.
     */
    public final AdEntry[] loadedAds;


    public ForwardingAdListener(AdManager manager, QueuedRequestCallback callback, BannerLoadRequest request,
            AdEntry[] loadedAds) {
        super();
        this.manager = manager;
        this.callback = callback;
        this.request = request;
        this.loadedAds = loadedAds;
    }

    @Override
    public final void onAdClicked() {
        XorCipher.decode(new byte[]{}, new byte[]{});
        // The listener is fetched once to test and once to call, so each event reads the current
        // registration instead of a stored reference.
        if (this.manager.getAdListener(this.request.placement) != null) {
            this.manager.getAdListener(this.request.placement).onAdClicked();
        }
        // Counts the click whether or not a placement listener exists.
        ClickTracker.recordClick();

        AdMobProvider.INSTANCE.getConfig();
    }

    @Override
    public final void onAdClosed() {
        // XOR-decodes an embedded string; the result is discarded.
        byte[] data = {};
        byte[] key = {};
        int index = 0;
        int keyIndex = 0;
        while (index < data.length) {
            if (keyIndex >= 8) {
                keyIndex = 0;
            }
            data[index] ^= key[keyIndex];
            index++;
            keyIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);
        // Close only forwards the event; no manager or placement state changes here.
        if (this.manager.getAdListener(this.request.placement) != null) {
            this.manager.getAdListener(this.request.placement).onAdClosed();
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // XOR-decodes an embedded string; the result is discarded.
        byte[] data = {};
        byte[] key = {};
        int index = 0;
        int keyIndex = 0;
        while (index < data.length) {
            if (keyIndex >= 8) {
                keyIndex = 0;
            }
            data[index] ^= key[keyIndex];
            index++;
            keyIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);
        loadAdError.getCode();
        loadAdError.getMessage();
        // Failure writes 2 where success writes 1, both for the load status and for the placement
        // state set on the next line.
        this.manager.setLoadStatus(this.request.placement, "", 2);
        this.request.placement.setState(1, 2);
        loadAdError.getCode();
        // The callback gets a newly constructed ConfigItem instead of the LoadAdError; the error
        // itself reaches only the placement listener.
        this.callback.onFailure(new ConfigItem());
        if (this.manager.getAdListener(this.request.placement) != null) {
            this.manager.getAdListener(this.request.placement).onAdFailedToLoad(loadAdError);
        }

        // Called last, after every notification, so the manager sees the request finish only once
        // the callback and listener have run.
        this.manager.onRequestFinished(this.request.placement);
    }

    @Override
    public final void onAdImpression() {
        // XOR-decodes an embedded string; the result is discarded.
        byte[] data = {};
        byte[] key = {};
        int index = 0;
        int keyIndex = 0;
        while (index < data.length) {
            if (keyIndex >= 8) {
                keyIndex = 0;
            }
            data[index] ^= key[keyIndex];
            index++;
            keyIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);
        // Impressions are forwarded only; nothing is counted or cached for them.
        if (this.manager.getAdListener(this.request.placement) != null) {
            this.manager.getAdListener(this.request.placement).onAdImpression();
        }
    }

    @Override
    public final void onAdLoaded() {
        // XOR-decodes an embedded string; the result is discarded.
        byte[] data = {};
        byte[] key = {};
        int index = 0;
        int keyIndex = 0;
        while (index < data.length) {
            if (keyIndex >= 8) {
                keyIndex = 0;
            }
            data[index] ^= key[keyIndex];
            index++;
            keyIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);
        // Caches loadedAds[0] under the same key that getCachedAd reads back a few lines below.
        this.manager.cacheAd(this.request.placement, "", this.loadedAds[0]);
        this.manager.setLoadStatus(this.request.placement, "", 1);
        // Records the wall-clock time of the successful load for the placement.
        this.request.placement.setLoadTime(1, System.currentTimeMillis());
        AdEntry cached = (AdEntry) this.manager.getCachedAd(this.request.placement, "");
        this.request.placement.setState(1, 1);
        // 3000000 ms equals 50 minutes.
        this.request.placement.setDuration(1, 3000000L);
        // loadState belongs to the manager as a whole, not to a placement, so every request writes
        // the same field.
        this.manager.loadState = 3;
        if (cached != null) {
            System.currentTimeMillis();
        }
        // cached can be null if the lookup misses, and it is passed to onSuccess either way.
        this.callback.onSuccess(cached);
        if (this.manager.getAdListener(this.request.placement) != null) {
            this.manager.getAdListener(this.request.placement).onAdLoaded();
        }

        // As on failure, the manager is told the request finished only after the callback and
        // listener have been notified.
        this.manager.onRequestFinished(this.request.placement);
    }

    @Override
    public final void onAdOpened() {
        // XOR-decodes an embedded string; the result is discarded.
        byte[] data = {};
        byte[] key = {};
        int index = 0;
        int keyIndex = 0;
        while (index < data.length) {
            if (keyIndex >= 8) {
                keyIndex = 0;
            }
            data[index] ^= key[keyIndex];
            index++;
            keyIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);
        // Opening only forwards the event to the placement listener when one is registered.
        if (this.manager.getAdListener(this.request.placement) != null) {
            this.manager.getAdListener(this.request.placement).onAdOpened();
        }
    }
}
