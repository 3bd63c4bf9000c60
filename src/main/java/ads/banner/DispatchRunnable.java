/*
 * Carries up to three untyped arguments and an integer kind, and run() casts them back to perform
 * one of thirty tasks chosen by kind. Kinds 0 and 1 build banner ad requests and post a follow-up
 * runnable to MainExecutor; kind 1's follow-up is kind 2 of this class, which loads the ad. Kind 6
 * parses an update-config JSON into UpdateManager, kind 8 reads a cached file and posts kind 9 to
 * deliver the entries, and kind 10 hands a transport event to a registered backend. The remaining
 * kinds forward their three arguments unchanged to a static method elsewhere. Each caller must
 * pair a kind with arguments of the types run() casts to, or run() throws ClassCastException.
 */
package ads.banner;

import app.common.DeferredTask;

import kotlin.jvm.internal.Ref;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;

import androidx.browser.customtabs.CustomTabsSession;

import b6.v_2;

import com.applovin.impl.b1_2;
import com.applovin.impl.b8_2;
import com.applovin.impl.g5;
import com.applovin.impl.j4_2;
import com.applovin.impl.t4_2;
import com.applovin.impl.u4_2;
import com.applovin.sdk.AppLovinPostbackListener;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.cct.CctTransportBackend;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.ironsource.c7_2;
import com.ironsource.d5_2;
import com.ironsource.dl;
import com.ironsource.en;
import com.ironsource.gl;
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.q4_2;
import com.ironsource.rj;
import com.ironsource.uj;
import com.ironsource.ul;
import com.ironsource.vg;
import com.ironsource.w6_2;
import com.ironsource.x5;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ironsourceads.InitListener;
import com.unity3d.ironsourceads.InitRequest;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.LevelPlayInitRequest;
import com.unity3d.services.ads.operation.load.LoadOperationState;
import com.unity3d.services.core.properties.SdkProperties;
import com.unity3d.services.core.webview.WebView;

import f6.n_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

import location.changer.fake.gps.spoof.emulator.application.MyApplication;
import location.changer.fake.gps.spoof.emulator.view.DirectionHandleView;

import org.json.JSONArray;
import org.json.JSONObject;

import x6.p;

import app.config2.AdCacheHelper;
import app.config2.ResultCallback;
import app.net.AppCallbackHolder;
import app.snapshot.ViewRefHolder;
import banner.BannerLoadRequest;
import banner.AdManager;
import app.ads.provider.AdMobProvider;
import app.support.AppUtils;
import ads.core.ConfigKeys;
import ads.model.AdObject;
import ads.targeting.AdRateTargeting;
import crypto.XorCipher;
import app.update.LoadCallback;
import app.update.UpdateConfig;
import app.update.UpdateItem;
import app.update.UpdateManager;
import app.update.DeferredAction;
import app.common.IntentProcessor;
import app.direction.DirectionListener;
import executor.MainExecutor;
import app.config.RemoteConfigHelper;
import security.CryptoUtils;

/**
 * One class serves many unrelated deferred calls: which constructor is used and which kind it
 * passes decide how the generic fields are read.
 */
public final class DispatchRunnable implements Runnable {
    // Selects which task run() performs.
    public final int kind;
    /**
     * Argument slots whose meaning depends on kind; for most kinds first is the receiver or owner
     * object and the other two are its arguments.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Read only by kind 10, and set only by the scheduler constructor; the general constructor
     * leaves it null.
     */
    public TransportScheduleCallback callback;

    /**
     * Fixes kind 10 and stores the event in third, the slot case 10 casts to EventInternal.
     */
    public DispatchRunnable(DefaultScheduler scheduler, TransportContext eventContext, TransportScheduleCallback callback, EventInternal event) {
        this.kind = 10;
        this.first = scheduler;
        this.second = eventContext;
        this.third = event;
        this.callback = callback;
    }

    /**
     * General constructor for every kind except the scheduler case; callback is not set here.
     */
    public DispatchRunnable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        // Any kind outside 0 to 28 falls through to the default branch.
        switch (this.kind) {
            // Builds an ad request for the holder's placement using ad unit id index 1 and a key
            // derived from the holder, then posts a DispatchRunnable2 of kind 0 carrying manager,
            // builder, holder and AdView.
            case 0:
                AdManager bannerAdManager = (AdManager) this.first;
                // getClass() here acts as a null check: a null manager throws NullPointerException
                // before any work starts.
                bannerAdManager.getClass();
                Context bannerContext = AdMobProvider.INSTANCE.getContext();
                ViewRefHolder viewRefHolder = (ViewRefHolder) this.second;
                String adUnitId = ((AdObject) viewRefHolder.placement).getAdUnitId(1);
                String adUnitKey = AdManager.getAdUnitKey(viewRefHolder);
                try {
                    // Always throws a NullPointerException, which is only logged.
                    throw null;
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                // Same null check on the holder's format; a null format stops the task before the
                // request is posted.
                viewRefHolder.format.getClass();
                MainExecutor.getInstance().post(new DispatchRunnable2(bannerAdManager, AdRateTargeting.buildAdRequest(bannerContext, adUnitId, adUnitKey, ConfigKeys.bannerTargeting), viewRefHolder, (AdView) this.third, 0));
                return;
            // Like kind 0 but for a BannerLoadRequest, with the fixed ConfigKeys.bannerUnit key;
            // it posts kind 2 of this class with the builder as second and the AdView as third,
            // the slots case 2 reads.
            case 1:
                AdManager bannerManager = (AdManager) this.first;
                bannerManager.getClass();
                Context requestContext = AdMobProvider.INSTANCE.getContext();
                BannerLoadRequest bannerRequest = (BannerLoadRequest) this.second;
                String requestUnitId = bannerRequest.placement.getAdUnitId(1);
                bannerRequest.format.getClass();
                MainExecutor.getInstance().post(new DispatchRunnable(bannerManager, AdRateTargeting.buildAdRequest(requestContext, requestUnitId, ConfigKeys.bannerUnit, ConfigKeys.bannerTargeting), (AdView) this.third, 2));
                return;
            // Final step of the kind 1 chain, running where MainExecutor delivers it.
            case 2:
                AdManager loadingManager = (AdManager) this.first;
                loadingManager.getSettings().getClass();
                Object adViewObject = this.third;
                Object builderObject = this.second;
                ((AdManagerAdRequest.Builder) builderObject).setHttpTimeoutMillis(60000);
                ((AdView) adViewObject).loadAd(((AdManagerAdRequest.Builder) builderObject).build());
                return;
            // Runs the intent processor and then completes the task with a null result.
            case 3:
                Intent intent = (Intent) this.second;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.third;
                IntentProcessor intentProcessor = (IntentProcessor) this.first;
                intentProcessor.getClass();
                try {
                    intentProcessor.process(intent);
                } finally {
                    // In finally, so the task completes even when process() throws; waiters on the
                    // task are released while the exception still propagates out of run().
                    taskCompletionSource.setResult(null);
                }
                return;
            // The state value is read but not used; the two float refs are read when run()
            // executes, so later writes to them before then are seen.
            case 4:
                int handleState = DirectionHandleView.state;
                ((DirectionListener) this.first).onDirectionChanged(((Ref.FloatRef) this.second).element, ((Ref.FloatRef) this.third).element);
                return;
            case 5:
                ((BiConsumer) this.first).accept((String) this.second, (ConfigContainer) this.third);
                return;
            // Rebuilds the update configuration from JSON under the manager's lock, then posts a
            // DeferredAction: kind 0 on success, kind 1 on any exception.
            case 6:
                UpdateManager updateManager = (UpdateManager) this.first;
                String updateJson = (String) this.second;
                AppCallbackHolder callbackHolder = (AppCallbackHolder) this.third;
                try {
                    synchronized (updateManager) {
                        // A fresh config with defaults replaces the old one before parsing, so no
                        // field of a previous config survives; defaults are forceUpdate false,
                        // showDialog false, cancelable true, minVersion -1, showBadge false.
                        UpdateConfig updateConfig = new UpdateConfig();
                        Boolean falseValue = Boolean.FALSE;
                        updateConfig.forceUpdate = falseValue;
                        updateConfig.showDialog = falseValue;
                        updateConfig.cancelable = Boolean.TRUE;
                        updateConfig.minVersion = -1;
                        updateConfig.showBadge = falseValue;
                        updateManager.config = updateConfig;
                        ArrayList items = new ArrayList<>();
                        // Malformed JSON throws here, after the config has already been reset to
                        // defaults, and control goes to the failure branch.
                        JSONObject updateObject = new JSONObject(updateJson);
                        updateManager.config.forceUpdate = updateObject.optBoolean(XorCipher.xorDecode(new byte[]{},
                                new byte[]{}));
                        updateManager.config.showDialog = updateObject.optBoolean(XorCipher.xorDecode(new byte[]{},
                                new byte[]{}));
                        // cancelable is only overwritten when its key exists, so a missing key
                        // keeps the true default; optBoolean on the other keys yields false when
                        // they are missing.
                        if (updateObject.has(XorCipher.xorDecode(new byte[]{},
                                new byte[]{}))) {
                            updateManager.config.cancelable = updateObject.optBoolean(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
                        }
                        // The fallback of -1 matches the default set above, so a missing or
                        // non-numeric value leaves minVersion at -1.
                        updateManager.config.minVersion = updateObject.optInt(XorCipher.xorDecode(new byte[]{}, new byte[]{}),
                                -1);
                        updateManager.config.showBadge = updateObject.optBoolean(XorCipher.xorDecode(new byte[]{},
                                new byte[]{}));
                        // optString returns an empty string for a missing key, so the string
                        // fields are never left null by this parse.
                        updateManager.config.title = updateObject.optString(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
                        updateManager.config.actionType = updateObject.optString(XorCipher.xorDecode(new byte[]{},
                                new byte[]{}));
                        updateManager.config.url = updateObject.optString(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
                        updateManager.config.message = updateObject.optString(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
                        updateManager.config.buttonText = updateObject.optString(XorCipher.xorDecode(new byte[]{},
                                new byte[]{}));
                        updateManager.config.packageName = updateObject.optString(XorCipher.xorDecode(new byte[]{},
                                new byte[]{}));
                        updateManager.config.iconUrl = updateObject.optString(XorCipher.xorDecode(new byte[]{},
                                new byte[]{}));
                        updateManager.config.description = updateObject.optString(XorCipher.xorDecode(new byte[]{},
                                new byte[]{}));
                        // optJSONArray returns null when the key is missing or not an array, in
                        // which case items stays an empty list.
                        JSONArray itemArray = updateObject.optJSONArray(XorCipher.xorDecode(new byte[]{},
                                new byte[]{}));
                        if (itemArray != null) {
                            for (int index = 0; index < itemArray.length(); index++) {
                                // Every item field starts as an empty string before being read
                                // from its JSON object.
                                UpdateItem item = new UpdateItem();
                                item.name = "";
                                item.packageName = "";
                                item.iconUrl = "";
                                item.url = "";
                                item.description = "";
                                // getJSONObject throws if an element is not an object, which
                                // abandons the whole parse and takes the failure branch, even if
                                // earlier items were read.
                                JSONObject itemObject = itemArray.getJSONObject(index);
                                item.name = itemObject.optString(XorCipher.xorDecode(new byte[]{},
                                        new byte[]{}));
                                item.packageName = itemObject.optString(XorCipher.xorDecode(new byte[]{},
                                        new byte[]{}));
                                item.iconUrl = itemObject.optString(XorCipher.xorDecode(new byte[]{},
                                        new byte[]{}));
                                item.url = itemObject.optString(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
                                item.description = itemObject.optString(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
                                items.add(item);
                            }
                        }
                        // Assigned even when no items were found, so items is an empty list rather
                        // than null after a successful parse.
                        updateManager.config.items = items;
                        // The success notification is posted while the manager's lock is still
                        // held; the DeferredAction runs later on MainExecutor.
                        MainExecutor.getInstance().post(new DeferredAction(updateManager, callbackHolder, 0));
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                    // Failure is reported with kind 1; config may hold partly parsed values at
                    // this point.
                    MainExecutor.getInstance().post(new DeferredAction(updateManager, callbackHolder, 1));
                }
                return;
            case 7:
                // Forwards to LoadOperationState with the error and message as given.
                LoadOperationState.b((LoadOperationState) this.first, (UnityAds.UnityAdsLoadError) this.second, (String) this.third);
                return;
            // Loads saved entries for the helper, then posts kind 9 to deliver them together with
            // a LoadCallback.
            case 8:
                AdCacheHelper adCacheHelper = (AdCacheHelper) this.first;
                adCacheHelper.getClass();
                XorCipher.xorDecode(new byte[]{}, new byte[]{});
                ResultCallback resultCallback = (ResultCallback) this.third;
                MyApplication myApplication = (MyApplication) this.second;
                // Without an application object no file is read: state becomes 2 and the callback
                // gets onFailed.
                if (myApplication == null) {
                    adCacheHelper.state.set(2);
                    resultCallback.onFailed();
                    return;
                }
                // If reading or decryption throws, content stays empty and parsing still proceeds
                // on it.
                String content = "";
                try {
                    String raw = AppUtils.readFile(myApplication, adCacheHelper.fileName);
                    XorCipher.xorDecode(new byte[]{},
                            new byte[]{});
                    content = CryptoUtils.decrypt(raw, CryptoUtils.KEY);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                // Parsing happens on the thread running this task; only the delivery step is
                // posted to MainExecutor.
                ArrayList entries = adCacheHelper.parseEntries(content, myApplication);
                LoadCallback loadCallback = new LoadCallback(adCacheHelper, myApplication, resultCallback, 1);
                // Kind 9 receives the callback as first, the list as second and the LoadCallback
                // as third.
                MainExecutor.getInstance().post(new DispatchRunnable(resultCallback, entries, loadCallback, 9));
                return;
            // Delivers a result only when the list is empty, and always registers the LoadCallback
            // with RemoteConfigHelper; for example an empty list gives onResult([]) then
            // registration, while three entries give registration alone.
            case 9:
                ResultCallback pendingCallback = (ResultCallback) this.first;
                ArrayList arrayList = (ArrayList) this.second;
                if (arrayList.isEmpty()) {
                    pendingCallback.onResult(arrayList);
                }
                RemoteConfigHelper.addCallback((LoadCallback) this.third);
                return;
            // Hands an event to the backend named in its context and reports the outcome through
            // callback: null on success, an exception otherwise.
            case 10:
                DefaultScheduler scheduler = (DefaultScheduler) this.first;
                TransportContext eventContext = (TransportContext) this.second;
                EventInternal event = (EventInternal) this.third;
                scheduler.getClass();
                Logger logger = DefaultScheduler.LOGGER;
                try {
                    // Backends are looked up by name; an unregistered name yields null and is
                    // reported as IllegalArgumentException without running the critical section.
                    TransportBackend backend = scheduler.backendRegistry.get(eventContext.backendName);
                    if (backend == null) {
                        String message = "Transport backend '" + eventContext.backendName + "' is not registered";
                        logger.warning(message);
                        this.callback.onSchedule(new IllegalArgumentException(message));
                    } else {
                        ((SynchronizationGuard) scheduler.guard).runCriticalSection(new DeferredTask(scheduler, eventContext, ((CctTransportBackend) backend).decorate(event), 3));
                        // Success is reported only after the critical section has returned.
                        this.callback.onSchedule(null);
                    }
                } catch (Exception exception) {
                    logger.warning("Error scheduling event " + exception.getMessage());
                    this.callback.onSchedule(exception);
                }
                return;
            // Kinds 11 through 28 and the default branch each pass their three arguments, in slot
            // order, to a single static method with nothing added around the call.
            case 11:
                c7_2.b((c7_2) this.first, (rj) this.second, (vg) this.third);
                return;
            case 12:
                d5_2.b((d5_2) this.first, (ImpressionDataListener) this.second, (ImpressionData) this.third);
                return;
            case 13:
                dl.o((dl) this.first, (LevelPlayAdInfo) this.second, (LevelPlayAdError) this.third);
                return;
            case 14:
                en.P((en) this.first, (AdapterNativeAdData) this.second, (AdapterNativeAdViewBinder) this.third);
                return;
            case 15:
                gl.r((gl) this.first, (Activity) this.second, (String) this.third);
                return;
            case 16:
                q4_2.c.b((q4_2) this.first, (String) this.second, (q4_2.d) this.third);
                return;
            case 17:
                uj.d((InitRequest) this.first, (Context) this.second, (InitListener) this.third);
                return;
            case 18:
                ul.d((Context) this.first, (LevelPlayInitRequest) this.second, (LevelPlayInitListener) this.third);
                return;
            case 19:
                w6_2.a.b((w6_2) this.first, (View) this.second, (View) this.third);
                return;
            case 20:
                x5.J((x5) this.first, (View) this.second, (FrameLayout.LayoutParams) this.third);
                return;
            case 21:
                SdkProperties.a((IUnityAdsInitializationListener) this.first, (UnityAds.UnityAdsInitializationError) this.second, (String) this.third);
                return;
            case 22:
                WebView.a((WebView) this.first, (String) this.second, (ValueCallback) this.third);
                return;
            case 23:
                v_2.c((r6.f_2) this.first, (String) this.second, (p) this.third);
                return;
            case 24:
                n_2.a((n_2) this.first, (f6.p) this.second, (f6.i_2) this.third);
                return;
            case 25:
                b1_2.a((b1_2) this.first, (com.applovin.impl.sdk.ad.b_2) this.second, (CustomTabsSession) this.third);
                return;
            case 26:
                b1_2.b((b1_2) this.first, (List) this.second, (CustomTabsSession) this.third);
                return;
            case 27:
                b8_2.e((b8_2) this.first, (com.applovin.impl.sdk.network.e_2) this.second, (AppLovinPostbackListener) this.third);
                return;
            case 28:
                g5.e((g5) this.first, (u4_2) this.second, (t4_2.a_2) this.third);
                return;
            // Reached by any kind below 0 or above 28, not only by 29.
            default:
                j4_2.d((j4_2) this.first, (Executor) this.second, (j4_2.b_2) this.third);
                return;
        }
    }
}
