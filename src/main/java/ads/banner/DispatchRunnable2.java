/*
 * A single Runnable that carries an owner object, three arguments and an integer selector, and on
 * run() casts them to the types that selector expects before making one call. Cases 0 to 3 do
 * their work inline: loading an ad request into an AdView, keeping a 30-minute rolling record of
 * paid ad values in preferences, starting the Mintegral SDK, and announcing and showing a Unity
 * banner. Every other case only unpacks its arguments and hands them to a helper in the ad,
 * billing or file-caching code. The casts are unchecked, so the constructor caller must supply
 * exactly the types and positions the chosen selector reads, or run() throws ClassCastException.
 */
package ads.banner;

import banner.AdEntry;
import banner.AdManager;
import ads.targeting.AdRateTargeting;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.ads.AdPlacement;

import app.net.AppCallbackHolder;

import app.support.AppUtils;

import banner.BannerManager;

import banner.UnityBannerAd;

import listeners.BannerAdListener;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.adview.AppLovinFullscreenAdViewObserver;
import com.applovin.impl.b1_2;
import com.applovin.impl.h2_2;
import com.applovin.impl.l2_2;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.impl.w2;
import com.applovin.impl.y1_2;
import com.applovin.impl.z1_2;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinAd;
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV2V4;
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV5V7;
import com.facebook.appevents.iap.InAppPurchaseUtils;
import com.facebook.appevents.suggestedevents.ViewOnClickListener;
import com.google.ads.mediation.mintegral.MintegralMediationAdapter;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter;
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.qr;
import com.ironsource.rr;
import com.ironsource.xr;
import com.mbridge.msdk.MBridgeSDK;

import config.ConfigParams;

import crypto.XorCipher;

import app.dialog.AdPaidEventListener;

import fetch.RequestParams;

import fetch.Source;

import loading.ResponseLoader;

import progress.ProgressListener;

import storage.ArchiveUtils;

import storage.FileEntry;

import storage.FileStore;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * All state is set once in the constructor, so a given instance always performs the same call with
 * the same arguments each time it is run.
 */
public final class DispatchRunnable2 implements Runnable {

    /**
     * Picks the switch branch in run(): values 0 to 24 select a numbered case, and any other
     * value, including negatives, falls to the default branch.
     */
    public final int selector;
    /**
     * Its runtime type depends on selector, for example AdManager for 0, AdPaidEventListener for
     * 1, a Context for 4 and 7, and a File for 13 and 14.
     */
    public final Object owner;
    /**
     * The three payload arguments have positional meaning per selector; case 2 reads the init map
     * from arg1 and the Context from arg2, while cases 21 and 22 take the completion Runnable from
     * arg1 and the product type from arg2.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * Selector is the last parameter even though run() reads it first; the argument order here
     * must match the field roles the chosen case expects.
     */
    public DispatchRunnable2(Object owner, Object arg1, Object arg2, Object arg3, int selector) {
        this.selector = selector;
        this.owner = owner;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void run() {
        int selector = this.selector;
        Object arg1 = this.arg1;
        Object owner = this.owner;
        Object arg3 = this.arg3;
        Object arg2 = this.arg2;
        switch (selector) {
            // Case 0 — build the ad request and load it into the ad view.
            case 0: {
                AdManager parent = (AdManager) owner;
                AdManagerAdRequest.Builder builder = (AdManagerAdRequest.Builder) arg1;

                // Called only for its side effect; the returned settings are not used in this
                // case.
                parent.getSettings();
                // 60000 ms gives the request a 60-second HTTP timeout; the builder then produces
                // the request passed to the view.
                AdManagerAdRequest request = builder
                        .setHttpTimeoutMillis(60000)
                        .build();

                // XOR-decodes an embedded string; the result is discarded.
                byte[] data = {};
                byte[] key = {};
                int index = 0;
                int keyIndex = 0;
                while (index < data.length) {
                    // The key index wraps after 8, so the key repeats every 8 bytes across the
                    // data.
                    if (keyIndex >= 8) {
                        keyIndex = 0;
                    }
                    data[index] ^= key[keyIndex];
                    index++;
                    keyIndex++;
                }
                Charset charset = StandardCharsets.UTF_8;
                new String(data, charset);

                // arg3 must be the AdView; arg2 is not read in this case.
                AdView display = (AdView) arg3;
                // loadAd starts an asynchronous load, and its outcome is reported through the
                // listener set on the view rather than returned here.
                display.loadAd(request);
                return;
            }

            // Case 1 — store the paid value with a timestamp, drop entries older than 30 minutes, and persist.
            case 1: {
                AdPaidEventListener source = (AdPaidEventListener) owner;
                AdValue value = (AdValue) arg1;
                // getValueMicros() is a long; dividing by 1000.0 scales it down by a thousand, so
                // 2,500,000 becomes 2500.0, which is then narrowed to float.
                float currencyMicros = (float) (value.getValueMicros() / 1000.0);
                int defaultValue = AdRateTargeting.DEFAULT_INDEX;
                String prefix = ((AdPlacement) source.placement).id;
                XorCipher.decode(new byte[]{}, new byte[]{});
                XorCipher.decode(new byte[]{}, new byte[]{});
                XorCipher.decode(new byte[]{}, new byte[]{});
                value.getCurrencyCode();
                // The currency for the preference key comes from arg2, not from the AdValue, whose
                // getCurrencyCode() result is ignored.
                String currencyCode = (String) arg2;

                // A null or empty currency, or a negative value, returns early and leaves the
                // stored history untouched.
                if (TextUtils.isEmpty(currencyCode) || currencyMicros < 0.0f) {
                    return;
                }

                XorCipher.decode(new byte[]{}, new byte[]{});
                XorCipher.decode(new byte[]{}, new byte[]{});
                // The key ends with the currency code, so each currency keeps its own separate
                // history.
                String runningAvgKey = XorCipher.decode(new byte[]{}, new byte[]{}) + currencyCode;
                Context context = (Context) arg3;

                // Reads the previously saved string, which parseTimedValues turns into the
                // timestamp-to-value map pruned below.
                String existingRaw = AppUtils.getStringPref(context, runningAvgKey);
                HashMap<Long, Float> values = AdRateTargeting.parseTimedValues(existingRaw);

                // An explicit Iterator is used so entries can be removed during the walk without a
                // ConcurrentModificationException.
                Iterator<Map.Entry<Long, Float>> iterator = values.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<Long, Float> e = iterator.next();
                    // 1800000 ms is 30 minutes: an entry saved at t=0 survives a check at 29
                    // minutes and is removed at 31 minutes.
                    if (System.currentTimeMillis() - e.getKey() > 1800000L) {
                        iterator.remove();
                    }
                }

                // The key is the current time in ms, so two values recorded in the same
                // millisecond collide and the later one replaces the earlier.
                values.put(System.currentTimeMillis(), currencyMicros);

                StringBuilder rebuilt = new StringBuilder();
                // Each entry is written as timestamp, separator, value and a trailing space;
                // HashMap keeps no order, so entries come out in arbitrary order.
                for (Map.Entry<Long, Float> entry : values.entrySet()) {
                    rebuilt.append(entry.getKey());
                    // The separator byte is passed through xorDecode before becoming text;
                    // parseTimedValues reads this same preference on the next event, so the two
                    // layouts go together.
                    byte[] separator = {119};
                    byte first = separator[0];
                    XorCipher.xorDecode(separator, new byte[]{});
                    Charset charset = StandardCharsets.UTF_8;
                    rebuilt.append(new String(separator, charset));
                    rebuilt.append(entry.getValue());
                    rebuilt.append(" ");
                }

                // Writes the whole pruned list back, replacing the previous string rather than
                // appending to it.
                AppUtils.putStringPref(context, runningAvgKey, rebuilt.toString());
                return;
            }

            // Case 2 — initialize Mintegral SDK with callback.
            case 2: {
                // Uses the shared MBridgeSDK instance held as a static field of the Mintegral
                // adapter.
                MBridgeSDK sdk = MintegralMediationAdapter.a;
                // Wraps the mediation InitializationCompleteCallback so that the Mintegral init
                // result is delivered to it.
                AppCallbackHolder callback = new AppCallbackHolder((InitializationCompleteCallback) arg3, 3);
                // arg1 supplies the init map and arg2 the Context; owner is not read in this case.
                sdk.init((Map) arg1, (Context) arg2, callback);
                return;
            }

            // Case 3 — notify the unit's listener, then show the ad in the container.
            case 3: {
                BannerManager self = (BannerManager) owner;
                String adUnitId = (String) arg1;
                UnityBannerAd ad = (UnityBannerAd) arg2;
                ViewGroup container = (ViewGroup) arg3;

                // The listener is looked up by ad unit id; with none registered, the banner is
                // still shown.
                if (self.getListener(adUnitId) != null) {
                    System.currentTimeMillis();
                    ((BannerAdListener) self.getListener(adUnitId)).onAdLoaded(ad);
                }
                // isShown() is also false when an ancestor is hidden, and in that case only the
                // container itself is made visible here.
                if (!container.isShown()) {
                    container.setVisibility(View.VISIBLE);
                }

                // Runs after the listener is told about the load, so the listener sees onAdLoaded
                // before the ad is placed in the container.
                self.showAd(container, ad);
                return;
            }

            case 4: {
                Context appContext = (Context) owner;
                qr config = (qr) arg1;
                rr callback = (rr) arg2;
                Context ctx = (Context) arg3;
                // Both Contexts, the config and the callback are forwarded unchanged, owner first
                // and arg3 last.
                xr.h(appContext, config, callback, ctx);
                return;
            }

            case 5: {
                IronSourceNativeAdAdapter self = (IronSourceNativeAdAdapter) owner;
                NativeAdSmashListener listener = (NativeAdSmashListener) arg2;
                String userId = (String) arg3;
                // Passes the adapter, JSON payload, listener and user id to the static helper in
                // field order.
                IronSourceNativeAdAdapter.a(self, (JSONObject) arg1, listener, userId);
                return;
            }

            case 6: {
                LevelPlayNativeAd self = (LevelPlayNativeAd) owner;
                AdapterNativeAdData data = (AdapterNativeAdData) arg1;
                AdapterNativeAdViewBinder binder = (AdapterNativeAdViewBinder) arg2;
                AdInfo adInfo = (AdInfo) arg3;
                // The native ad, its data, view binder and ad info go to the static helper with no
                // reordering.
                LevelPlayNativeAd.b(self, data, binder, adInfo);

                return;
            }

            case 7: {
                Context ctx = (Context) owner;
                String key = (String) arg1;
                ResponseLoader req = (ResponseLoader) arg2;
                ProgressListener cb = (ProgressListener) arg3;
                // owner is a Context here and is passed first, followed by the key, loader and
                // progress listener.
                ResponseLoader.load(ctx, key, req, cb);
                return;
            }

            case 8: {
                b1_2 self = (b1_2) owner;
                com.applovin.impl.adview.a_2 ad = (com.applovin.impl.adview.a_2) arg1;
                Activity activity = (Activity) arg2;
                String url = (String) arg3;
                // Forwards the owner, ad, Activity and URL string unchanged.
                b1_2.c(self, ad, activity, url);
                return;
            }

            case 9: {
                com.applovin.impl.f_2 self = (com.applovin.impl.f_2) owner;
                com.applovin.impl.f_2.b_2 listener = (com.applovin.impl.f_2.b_2) arg1;
                String apiKey = (String) arg2;
                String scopeId = (String) arg3;
                // The two strings keep their order: arg2 is passed before arg3.
                com.applovin.impl.f_2.a(self, listener, apiKey, scopeId);
                return;
            }

            case 10: {
                h2_2 self = (h2_2) owner;
                ViewGroup parent = (ViewGroup) arg1;
                Context ctx = (Context) arg2;
                AppLovinFullscreenAdViewObserver observer = (AppLovinFullscreenAdViewObserver) arg3;
                // Order changes here: arg1, the parent ViewGroup, is passed last, after the
                // Context and the observer.
                h2_2.c(self, ctx, observer, parent);
                return;
            }

            case 11: {
                AppLovinAdViewEventListener self = (AppLovinAdViewEventListener) owner;
                AppLovinAd ad = (AppLovinAd) arg1;
                AppLovinAdView adView = (AppLovinAdView) arg2;
                AppLovinAdViewDisplayErrorCode code = (AppLovinAdViewDisplayErrorCode) arg3;
                // The event listener from owner is passed as the first argument, ahead of the ad,
                // the view and the error code.
                l2_2.r(self, ad, adView, code);
                return;
            }

            case 12: {
                z1_2 self = (z1_2) owner;
                String rawJson = (String) arg1;
                y1_2 defaults = (y1_2) arg2;
                org.json.JSONObject json = (org.json.JSONObject) arg3;
                // Passes the raw JSON string and the already parsed JSONObject as separate
                // arguments.
                z1_2.a(self, rawJson, defaults, json);
                return;
            }

            case 13: {
                File self = (File) owner;
                FileStore request = (FileStore) arg1;
                RequestParams params = (RequestParams) arg2;
                FileEntry downloadedData = (FileEntry) arg3;
                // owner is a File that is passed as the first argument to FileStore.save, not an
                // object receiving the call.
                FileStore.save(self, request, params, downloadedData);
                return;
            }

            case 14: {
                File fileToCache = (File) owner;
                File cacheDir = (File) arg1;
                ConfigParams settings = (ConfigParams) arg2;
                File videoFile = (File) arg3;
                // All four values come straight from the fields: three Files and the settings.
                ArchiveUtils.cacheFile(fileToCache, cacheDir, settings, videoFile);
                return;
            }

            case 15: {
                Source downloader = (Source) owner;
                RequestParams params = (RequestParams) arg1;
                ConfigParams settings = (ConfigParams) arg2;
                File fileToCache = (File) arg3;
                // owner is the download Source, passed with its request parameters, settings and
                // target file.
                ArchiveUtils.downloadFile(downloader, params, settings, fileToCache);
                return;
            }

            case 16: {
                MediationServiceImpl self = (MediationServiceImpl) owner;
                w2 adWrapper = (w2) arg1;
                Long fallbackTimeout = (Long) arg2;
                MaxAdListener listener = (MaxAdListener) arg3;
                // arg2 stays a boxed Long; nothing here unboxes it, so a null is passed through as
                // is.
                MediationServiceImpl.b(self, adWrapper, fallbackTimeout, listener);
                return;
            }

            case 17: {
                com.applovin.impl.mediation.g_2 self = (com.applovin.impl.mediation.g_2) owner;
                MaxAdapterResponseParameters adResponseParameters = (MaxAdapterResponseParameters) arg1;
                MaxAdFormat maxAdFormat = (MaxAdFormat) arg2;
                Activity activity = (Activity) arg3;
                // Same receiver type as case 18, but the adapter response parameters and ad format
                // go to a different helper.
                com.applovin.impl.mediation.g_2.o(self, adResponseParameters, maxAdFormat, activity);
                return;
            }

            case 18: {
                com.applovin.impl.mediation.g_2 self = (com.applovin.impl.mediation.g_2) owner;
                MaxAdapter.OnCompletionListener listener = (MaxAdapter.OnCompletionListener) arg1;
                MaxAdapterInitializationParameters parameters = (MaxAdapterInitializationParameters) arg2;
                Activity activity = (Activity) arg3;
                // Passes the completion listener ahead of the initialization parameters and the
                // Activity.
                com.applovin.impl.mediation.g_2.b(self, listener, parameters, activity);
                return;
            }

            case 19: {
                MaxFullscreenAdImpl self = (com.applovin.impl.mediation.ads.MaxFullscreenAdImpl) owner;
                Activity activity = (Activity) arg1;
                Context ctx = (Context) arg2;
                com.applovin.impl.mediation.d.b_2 listener = (com.applovin.impl.mediation.d.b_2) arg3;
                // Same receiver type as case 20; here the Activity and Context come before the
                // listener.
                MaxFullscreenAdImpl.j(self, activity, ctx, listener);

                return;
            }

            case 20: {
                MaxFullscreenAdImpl self = (com.applovin.impl.mediation.ads.MaxFullscreenAdImpl) owner;
                String localExtraParams = (String) arg1;
                String ad = (String) arg2;
                Activity activity = (Activity) arg3;
                // Both strings are passed ahead of the Activity, in the same order as the fields.
                MaxFullscreenAdImpl.c(self, localExtraParams, ad, activity);
                return;
            }

            case 21: {
                InAppPurchaseBillingClientWrapperV2V4 self = (InAppPurchaseBillingClientWrapperV2V4) owner;
                InAppPurchaseUtils.IAPProductType purchaseType = (InAppPurchaseUtils.IAPProductType) arg2;
                Runnable onRestoreCompleted = (Runnable) arg1;
                List purchases = (List) arg3;
                // arg1 and arg2 are swapped relative to field order, so the Runnable precedes the
                // product type as the helper expects.
                InAppPurchaseBillingClientWrapperV2V4.c(self, onRestoreCompleted, purchaseType, purchases);
                return;
            }

            case 22: {
                InAppPurchaseBillingClientWrapperV5V7 self = (InAppPurchaseBillingClientWrapperV5V7) owner;
                InAppPurchaseUtils.IAPProductType purchaseType = (InAppPurchaseUtils.IAPProductType) arg2;
                Runnable onRestoreCompleted = (Runnable) arg1;
                List purchases = (List) arg3;
                // Mirrors case 21 for the other billing wrapper, with the same swap of arg1 and
                // arg2.
                InAppPurchaseBillingClientWrapperV5V7.b(self, onRestoreCompleted, purchaseType, purchases);
                return;
            }

            case 23: {
                com.applovin.impl.sdk.c self = (com.applovin.impl.sdk.c) owner;
                File zipFile = (File) arg1;
                com.applovin.impl.sdk.c.c_2 callback = (com.applovin.impl.sdk.c.c_2) arg2;
                com.applovin.impl.sdk.c.a_2 cachingOperation = (com.applovin.impl.sdk.c.a_2) arg3;
                // Passes the zip file, callback and caching operation in field order.
                com.applovin.impl.sdk.c.b(self, zipFile, callback, cachingOperation);
                return;
            }

            case 24: {
                JSONObject base = (JSONObject) owner;
                String name = (String) arg1;
                ViewOnClickListener listener = (ViewOnClickListener) arg2;
                String fragment = (String) arg3;
                // owner is a JSONObject rather than the listener; the listener comes from arg2 and
                // sits between the two strings.
                ViewOnClickListener.a(base, name, listener, fragment);
                return;
            }

            default: {
                // Any selector outside 0 to 24 lands here, so a wrong selector shows up as a
                // ClassCastException on these casts rather than doing nothing.
                com.applovin.impl.sdk.j_2 self = (com.applovin.impl.sdk.j_2) owner;
                String video = (String) arg1;
                ImageView imageView = (ImageView) arg2;
                Uri imageUri = (Uri) arg3;
                ImageViewUtils.d(self, video, imageView, imageUri);
                return;
            }
        }
    }
}
