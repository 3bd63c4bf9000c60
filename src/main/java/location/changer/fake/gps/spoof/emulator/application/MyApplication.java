/*
 * Sets up process-wide services when the app starts and tracks when the app moves between
 * foreground and background. onCreate first wires billing: the product list, the purchase manager,
 * the repository, the VIP state and an asynchronous init coroutine. It then logs a next-day
 * analytics event, calls initLibraries, picks and configures an ad provider, and sets up the
 * update prompt, analytics, Facebook logging and EventBus. onForegrounded and onBackgrounded walk
 * pendingCallbacks to reschedule or dispatch ad tasks and reset the update prompt. Each also sets
 * syncState, which isActiveState reads, and the counters and flags declared below decide whether
 * either method does anything.
 */
package location.changer.fake.gps.spoof.emulator.application;

import tasks.DelayedTask;
import tasks.ActivityCallbacks;
import tasks.ConfigHolder;
import tasks.RetryPolicy;

import app.ads.AnalyticsLogger;

import state.CallbackEntry;
import state.AdMobAppOpenTask;
import state.UpdatePromptListener;

import ads.core.AdsProvider;
import ads.core.AppDelegate;

import app.config.LifecycleListener;
import app.config.ActivityTracker;
import app.config.RemoteConfigHelper;
import config.ConfigAction;

import kotlin.jvm.internal.Intrinsics;

import app.ads.flow.AdTask;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.billing.pay.BillingPayClient;
import app.billing.pay.CoroutineErrorHandler;
import app.billing.pay.ByteStringHelper;
import app.billing.pay.BillingPayInitLambda;

import executor.MainExecutor;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.multidex.MultiDex;


import com.billing.pay.db.VipStatus;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import device.DeviceInfo;

import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import location.changer.fake.gps.spoof.emulator.SplashActivity;
import location.changer.fake.gps.spoof.emulator.service.MyForegroundService;

import app.ads.provider.AdMobProvider;
import app.ads.provider.UnityAdProvider;

import app.task.ActivityUtils;
import foreground.ForegroundCallbacks;

import app.task.TaskRunnable;
import helpers.ActionHolder;
import io.reactivex.plugins.RxJavaPlugins;

import app.billing.verify.SignatureVerifier;

import app.lifecycle.PurchaseManager;
import app.lifecycle.PurchaseConstants;
import app.lifecycle.BillingLifecycleCallbacks;

import app.vip.VipManager;
import app.vip.ListenerRegistry;

import a.a.a.repository.PurchaseRepository;
import a.a.a.repository.InternalBillingRepository;

import app.net.AppCallbackHolder;

import app.update.UpdatePrompt;

import app.config2.TimestampStore;

import app.support.AppUtils;

import analytics.Analytics;
import analytics.AnalyticsSession;
import facebook.FacebookLoggerHolder;
import counters.ActivityCounter;

import app.billing.BillingManager;
import app.billing.Services;
import app.billing.LifecycleLauncher;
import app.billing.ComponentHolder;
import connection.BillingConnector;
import billing.listener.PurchaseVerifier;

import crypto.XorCipher;

import org.greenrobot.eventbus.EventBus;

import kotlin.Lazy;


import app.snapshot.SnapshotCacheState;
import app.snapshot.SnapshotHolder;
import app.snapshot.HolderListener;

import ads.LongTimeoutConfig;

import items.ConfigItem;
import items.AdSwitchConfig;

import ads.model.AdObject;
import adunits.AdUnits;

import request.AdBuilder;
import loading.AdLoadConfig;

import service.ServiceContainer;

import adapter.TaggedDelegate;
import adapter.AdapterConfig;

import rx.CallbackObserver;

import device.ExecutorHolder;
import device.NamedThreadFactory;

import coroutines.CoroutineContexts;

public class MyApplication extends Application
{



    /**
     * MultiDex.install runs here, after super has attached the base context, because classes in
     * secondary dex files cannot load until it has run, and onCreate comes later.
     */
    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * Declared volatile so a write on one thread is seen by readers on others; neither field is
     * assigned anywhere in this class.
     */
    public static volatile Activity topActivity;
    public static volatile boolean inForeground;
    /**
     * firstInstance is set only once, in initLibraries, when it is still null, and the ad-provider
     * check in onCreate reads it. currentInstance is overwritten at the start of every onCreate.
     */
    public static MyApplication firstInstance;
    public static MyApplication currentInstance;





    /**
     * Bound to the main looper; onBackgrounded removes pendingCheck from this handler so a queued
     * check does not run after the app goes to the background.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds CallbackEntry objects whose kind selects the target type. Kind 0 is an
     * AdMobAppOpenTask, kind 1 is the UpdatePrompt, and the background handler treats every other
     * kind as an AdTask. Null entries are skipped.
     */
    public final ArrayList pendingCallbacks = new ArrayList();

    /**
     * Built with this application and 10; in this class it is only ever removed from mainHandler.
     */
    public final DelayedTask pendingCheck = new DelayedTask(this, 10);
    /**
     * initLibraries removes the previous update-prompt listener before adding a new one, so the
     * list keeps one such listener.
     */
    public final ArrayList lifecycleListeners = new ArrayList();
    /**
     * onBackgrounded returns early unless startedCount is 0, and onForegrounded returns early
     * unless resumedCount is 0; neither counter is changed in this class.
     */
    public int startedCount = 0;
    public int resumedCount = 0;
    public int activityCount = 0;
    /**
     * onForegrounded sets stopPending to true and onBackgrounded requires it to be true.
     * onForegrounded also requires resumeAllowed. onBackgrounded sets idle to true.
     */
    public boolean stopPending = true;
    public boolean resumeAllowed = true;
    public boolean idle = true;

    /**
     * Set to 4 at the end of onForegrounded and to 5 at the end of onBackgrounded. It starts at 0,
     * so isActiveState is false until one of those methods has finished once.
     */
    public static int syncState;

    public MyApplication() {
        // XOR-decodes a string constant; the result is not used.
        byte[] data = {};
        byte[] mask = {};
        int index = 0;
        int maskIndex = 0;
        while (index < data.length) {
            if (maskIndex >= 8) {
                maskIndex = 0;
            }
            data[index] ^= mask[maskIndex];
            index++;
            maskIndex++;
        }
        new String(data, StandardCharsets.UTF_8);
    }



    /**
     * Copies syncState into a local first, so both comparisons test the same value even if another
     * thread writes the field in between.
     */
    public static boolean isActiveState() {
        int s = syncState;
        return s == 4 || s == 5;
    }

    /**
     * Appends without checking for duplicates; a caller replacing a listener must remove the old
     * one first, as initLibraries does.
     */
    public final void addLifecycleListener(LifecycleListener listener) {
        lifecycleListeners.add(listener);
    }

    /**
     * Does nothing while an activity is still resumed or while resumeAllowed is false. Setting
     * stopPending here re-arms the guard in onBackgrounded.
     */
    public final void onForegrounded() {
        if (resumedCount != 0) return;
        if (!resumeAllowed) return;

        stopPending = true;
        byte[] data = {};
        byte[] mask = {};
        int index = 0;
        int maskIndex = 0;
        while (index < data.length) {
            if (maskIndex >= 8) {
                maskIndex = 0;
            }
            data[index] ^= mask[maskIndex];
            index++;
            maskIndex++;
        }
        new String(data, StandardCharsets.UTF_8);
        // A plain ArrayList iterator: adding or removing entries while this loop runs would throw
        // ConcurrentModificationException.
        Iterator iterator = pendingCallbacks.iterator();
        while (iterator.hasNext()) {
            CallbackEntry entry = (CallbackEntry) iterator.next();
            if (entry == null) continue;
            switch (entry.kind) {
                case 0: {
                    // The task is marked flagged, and both of its runnables are cancelled before
                    // pendingTask is posted again 200 ms later. Cancelling first keeps at most one
                    // copy of pendingTask queued when the app comes back quickly. Kind 1 entries
                    // reach the default branch and are left alone here.
                    AdMobAppOpenTask task = (AdMobAppOpenTask) entry.target;
                    task.flagged.set(true);
                    AdMobProvider.INSTANCE.getConfig();
                    MainExecutor.getInstance().cancel(task.runnable);
                    MainExecutor.getInstance().cancel(task.pendingTask);
                    MainExecutor.getInstance().postDelayed(task.pendingTask, 200L);
                    break;
                }
                case 2: {
                    AdTask adTask = (AdTask) entry.target;
                    adTask.flagged.set(true);
                    UnityAdProvider.INSTANCE.getConfig();
                    MainExecutor.getInstance().cancel(adTask.runnable);
                    MainExecutor.getInstance().cancel(adTask.pendingTask);
                    MainExecutor.getInstance().postDelayed(adTask.pendingTask, 200L);
                    break;
                }
                default: {
                    break;
                }
            }
        }
        // Written last, so isActiveState turns true only after every entry has been handled.
        syncState = 4;
    }

    /**
     * Runs only when no activity is started and onForegrounded has re-armed stopPending. Removing
     * pendingCheck before the loop stops a queued check from firing after the app is in the
     * background.
     */
    public final void onBackgrounded() {
        if (startedCount != 0) return;
        if (!stopPending) return;

        mainHandler.removeCallbacks(pendingCheck);
        idle = true;
        byte[] data = {};
        byte[] mask = {};
        int index = 0;
        int maskIndex = 0;
        while (index < data.length) {
            if (maskIndex >= 8) {
                maskIndex = 0;
            }
            data[index] ^= mask[maskIndex];
            index++;
            maskIndex++;
        }
        new String(data, StandardCharsets.UTF_8);
        Iterator iterator = pendingCallbacks.iterator();
        while (iterator.hasNext()) {
            CallbackEntry entry = (CallbackEntry) iterator.next();
            if (entry == null) continue;
            switch (entry.kind) {
                case 0: {
                    // The task's queued runnables are cancelled and are not rescheduled. dispatch
                    // runs only when lookup finds something for the provider's configured key, so
                    // nothing is dispatched when the key has no match.
                    AdMobAppOpenTask task = (AdMobAppOpenTask) entry.target;
                    AdMobProvider.INSTANCE.getConfig();
                    MainExecutor.getInstance().cancel(task.runnable);
                    MainExecutor.getInstance().cancel(task.pendingTask);
                    byte[] tagData = {};
                    byte[] tagMask = {};
                    int pos = 0;
                    int maskPos = 0;
                    while (pos < tagData.length) {
                        if (maskPos >= 8) {
                            maskPos = 0;
                        }
                        tagData[pos] ^= tagMask[maskPos];
                        pos++;
                        maskPos++;
                    }
                    new String(tagData, StandardCharsets.UTF_8);
                    AdMobProvider provider = AdMobProvider.INSTANCE;
                    if (task.lookup(provider.getConfig().key) != null) {
                        task.dispatch(provider.getConfig().key);
                    }
                    break;
                }
                case 1: {
                    // The update prompt is returned to its initial state: not in progress, with no
                    // callback, no listener and zero attempts.
                    UpdatePrompt updatePrompt = (UpdatePrompt) entry.target;
                    updatePrompt.inProgress.set(false);
                    updatePrompt.callback = null;
                    updatePrompt.listener = null;
                    updatePrompt.attempts = 0;
                    break;
                }
                default: {
                    // Any kind other than 0 or 1 is cast to AdTask, so an entry whose target is
                    // some other type throws ClassCastException here.
                    AdTask adTask = (AdTask) entry.target;
                    UnityAdProvider.INSTANCE.getConfig();
                    MainExecutor.getInstance().cancel(adTask.runnable);
                    MainExecutor.getInstance().cancel(adTask.pendingTask);
                    byte[] tagData = {};
                    byte[] tagMask = {};
                    int pos = 0;
                    int maskPos = 0;
                    while (pos < tagData.length) {
                        if (maskPos >= 8) {
                            maskPos = 0;
                        }
                        tagData[pos] ^= tagMask[maskPos];
                        pos++;
                        maskPos++;
                    }
                    new String(tagData, StandardCharsets.UTF_8);
                    UnityAdProvider provider = UnityAdProvider.INSTANCE;
                    if (adTask.lookup(provider.getConfig().key) != null) {
                        adTask.dispatch(provider.getConfig().key);
                    }
                    break;
                }
            }
        }
        // Written after the loop; together with the 4 set on foregrounding, this is the value
        // isActiveState accepts.
        syncState = 5;
    }

    /**
     * Finds the running process whose pid equals this process's pid and compares its name with the
     * package name. An exception from getRunningAppProcesses is caught and treated like an empty
     * list. A missing ActivityManager, an empty list or no matching pid all reach a comparison of
     * the package name with itself, so those cases return true.
     */
    public final boolean isMainProcess(){
        byte[] serviceData = {};
        byte[] serviceMask = {};
        int index = 0;
        int maskIndex = 0;
        while (index < serviceData.length) {
            if (maskIndex >= 8) {
                maskIndex = 0;
            }
            serviceData[index] ^= serviceMask[maskIndex];
            index++;
            maskIndex++;
        }
        ActivityManager am = ((ActivityManager) getSystemService(new String(serviceData, StandardCharsets.UTF_8)));
        List<ActivityManager.RunningAppProcessInfo> processInfos;
        if (am == null) {
            processInfos = null;
        } else {
            try {
                processInfos = am.getRunningAppProcesses();

            } catch (Exception e) {
                e.printStackTrace();
                processInfos = null;
            }

        }
        if (processInfos != null && !processInfos.isEmpty()) {
            Iterator iterator = processInfos.iterator();

            ActivityManager.RunningAppProcessInfo process;
            do {
                if (!iterator.hasNext()) {
                    return getPackageName().equals(getPackageName());
                }

                process = (ActivityManager.RunningAppProcessInfo) iterator.next();
            } while(process.pid != android.os.Process.myPid());

            return process.processName.equals(getPackageName());
        }

        return getPackageName().equals(getPackageName());

    }

    /**
     * super.onCreate() runs here rather than at the top of onCreate, so Application's own onCreate
     * happens only after the billing setup. The ForegroundCallbacks object is created once and
     * reused on later calls.
     */
    public final void initLibraries(){
        super.onCreate();
        if(firstInstance == null){
            firstInstance = this;
        }
        registerActivityLifecycleCallbacks(new ActivityTracker(this));
        RemoteConfigHelper.fetchRemoteConfig();
        UpdatePrompt updatePrompt = UpdatePrompt.INSTANCE;
        // The old listener and the old callback entry are removed before the new ones are added,
        // so a repeated call leaves one of each.
        lifecycleListeners.remove(updatePrompt.listener);
        addLifecycleListener(updatePrompt.listener = new UpdatePromptListener(updatePrompt, 1));

        pendingCallbacks.remove(updatePrompt.callback);
        pendingCallbacks.add(updatePrompt.callback = new CallbackEntry(updatePrompt, 1));

        if (ActivityUtils.callbacks == null) {
            ActivityUtils.callbacks = new ForegroundCallbacks();
        }

        registerActivityLifecycleCallbacks(ActivityUtils.callbacks);

        // Adds one to an int preference under TimestampStore.primaryKey, counting from 0 when it
        // is absent; on first run the stored value becomes 1.
        Context context = TimestampStore.getInstance(this).appContext;
        String key = TimestampStore.primaryKey;

        AppUtils.putIntPref(context, AppUtils.getIntPref(context, 0, key) + 1, key);

        byte[] data = {};
        byte[] mask = {};
        int index = 0;
        int maskIndex = 0;
        while (index < data.length) {
            if (maskIndex >= 8) {
                maskIndex = 0;
            }
            data[index] ^= mask[maskIndex];
            index++;
            maskIndex++;
        }
        new String(data, StandardCharsets.UTF_8);

        // From API 28, processes of the same app need separate WebView data directories. For any
        // process other than the main one, the process name becomes the suffix. This call must
        // come before that process first uses WebView, or WebView throws IllegalStateException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName();
            if (!TextUtils.equals(getPackageName(), processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    /**
     * Order matters here. Billing is wired first, then the next-day event, then initLibraries,
     * which must set firstInstance before the ad check reads it, then ads, analytics and EventBus.
     */
    @Override
    public final void onCreate()
    {
        currentInstance = this;

        LifecycleLauncher previousLauncher = LifecycleLauncher.instance;
        ByteStringHelper.decode(new byte[]{}, new byte[]{});
        // The 14 one-time product ids are copied into a mutable list. The two empty lists fill the
        // purchase manager's other product groups.
        List productIds = Arrays.asList(new String[]{"premium_yearly_t1", "premium_quarterly_t1", "premium_monthly_t1", "premium_yearly_t0", "premium_quarterly_t0", "premium_monthly_t0", "premium_yearly_t2", "premium_quarterly_t2", "premium_monthly_t2", "premium_yearly_t3", "premium_quarterly_t3", "premium_monthly_t3", "christmas_yearly", "premium_a"});
        ArrayList productList = new ArrayList<>(productIds);
        List subscriptionIds = Arrays.asList(new String[0]);
        ArrayList subscriptionList = new ArrayList<>(subscriptionIds);
        List subscriptionIds2 = Arrays.asList(new String[0]);
        ArrayList subscriptionList2 = new ArrayList<>(subscriptionIds2);
        LifecycleLauncher  billingSetup = new LifecycleLauncher();
        ByteStringHelper.decode(new byte[]{}, new byte[]{});
        AnalyticsLogger logger = new AnalyticsLogger(17);
        AppCallbackHolder appCallbackHolder = new AppCallbackHolder(logger);
        BillingConnector billingConnector = new BillingConnector("fake_gps_billing");
        ByteStringHelper.decode(new byte[]{}, new byte[]{});
        ByteStringHelper.decode(new byte[]{}, new byte[]{});
        ByteStringHelper.decode(new byte[]{}, new byte[]{});
        ByteStringHelper.decode(new byte[]{}, new byte[]{});
        ByteStringHelper.decode(new byte[]{}, new byte[]{});
        ByteStringHelper.decode(new byte[]{}, new byte[]{});
        ComponentHolder componentHolder = new ComponentHolder();
        XorCipher.xorDecode(new byte[]{}, new byte[]{});
        String ignoredName = "";
        XorCipher.xorDecode(new byte[]{}, new byte[]{});
        String defaultName = "";
        // Setup stops with IllegalArgumentException when the connector's packageName equals
        // defaultName.
        if (Intrinsics.areEqual(billingConnector.packageName, defaultName)) {
            String message = XorCipher.xorDecode(new byte[]{}, new byte[]{});
            throw new IllegalArgumentException(message);
        }
        SignatureVerifier verifier = new SignatureVerifier("");
        XorCipher.xorDecode(new byte[]{}, new byte[]{});
        // The verifier stored here is what getComponent returns below, where it is passed as the
        // billing client's options.
        componentHolder.component = verifier;
        String prefsKey = XorCipher.xorDecode(new byte[]{}, new byte[]{});


        // Mode 4 is Context.MODE_MULTI_PROCESS. Writing -1 with commit() stores the value
        // synchronously, before the billing objects below are created.
        SharedPreferences.Editor editor = this.getSharedPreferences(PurchaseConstants.prefsFileName, 4).edit();
        editor.putInt(prefsKey, -1);
        editor.commit();
        BillingManager billingManager = Services.instance;
        XorCipher.xorDecode(new byte[]{}, new byte[]{});
        billingManager.dispatcher = appCallbackHolder;
        CoroutineExceptionHandler.Key scope = CoroutineExceptionHandler.Key;
        CoroutineErrorHandler errorHandler = new CoroutineErrorHandler(scope);
        XorCipher.xorDecode(new byte[]{}, new byte[]{});
        billingManager.errorHandler = errorHandler;
        // The connected flag lets the shared BillingManager be set up once per process. A second
        // pass throws instead of replacing the live purchase manager and client.
        if (billingManager.connected) {
            String message = XorCipher.xorDecode(new byte[]{}, new byte[]{});
            throw new IllegalArgumentException(message);
        }
        billingManager.connected = true;
        // The new PurchaseManager is stored on the billing manager and also kept locally so it can
        // be handed to BillingPayClient.
        PurchaseManager purchaseManager = billingManager.purchaseState = new PurchaseManager(this, null, productList, subscriptionList, subscriptionList2);
        PurchaseVerifier options = componentHolder.getComponent();
        billingManager.billingDelegate = new BillingPayClient(this, purchaseManager, billingManager, options);
        componentHolder.getComponent();
        registerActivityLifecycleCallbacks(new BillingLifecycleCallbacks());
        if (billingManager.purchaseState == null) {
            Intrinsics.throwUninitializedPropertyAccessException(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
            throw null;
        }
        InternalBillingRepository localSource = new InternalBillingRepository();
        PurchaseRepository repository = new PurchaseRepository(localSource);
        // 28800000 ms = 8 hours
        repository.initialize(billingConnector, this, 28800000L);
        billingManager.productRepository = repository;
        Object lock = VipManager.lock;
        // The listener registry comes from the billing manager's Lazy holder, so it is created on
        // first access.
        ListenerRegistry registry = (ListenerRegistry) ((Lazy) billingManager.lazyHolder).getValue();
        PurchaseRepository vipRepository = billingManager.productRepository;
        if (vipRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
            throw null;
        }
        // The VIP status is read from the repository once, here, and passed to VipManager as its
        // starting state.
        VipStatus status = vipRepository.getVipStatus();
        PurchaseRepository vipRepository2 = billingManager.productRepository;
        if (vipRepository2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(XorCipher.xorDecode(new byte[]{}, new byte[]{}));
            throw null;
        }
        billingManager.vipState = new VipManager(registry, status, vipRepository2, null);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // Starts BillingPayInitLambda as a coroutine on the main dispatcher, with the billing
        // error handler added. CoroutineStart.DEFAULT schedules it right away, but it runs after
        // onCreate returns control to the main looper.
        BuildersKt.launch(billingManager, CoroutineContexts.mainDispatcher.plus(billingManager.getErrorHandler()), CoroutineStart.DEFAULT, new BillingPayInitLambda(billingManager, null));
        LifecycleLauncher.instance = billingSetup;

        // Logs a one-time event when the app is opened exactly one day after the stored first-launch date.
        String reportedKey = LifecycleLauncher.encodedTag;
        SharedPreferences sharedPreferences = getSharedPreferences(AppUtils.getPrefsFileName(this), 0);
        // Skips everything once the reported flag is true. The flag is written only after the
        // event is logged, so the check runs on every launch until then.
        if (!sharedPreferences.contains(reportedKey) || !sharedPreferences.getBoolean(reportedKey, false)) {
            String pattern = XorCipher.xorDecode(new byte[]{}, new byte[]{});
            String today = new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
            String dateKey = LifecycleLauncher.encodedTagAlt;
            String savedDate = AppUtils.getStringPref(this, dateKey, null);
            // On the first launch the current date is stored and nothing is logged.
            if (savedDate == null) {
                AppUtils.putStringPref(this, dateKey, today);
            } else {
                boolean nextDay;
                try {
                    String pattern2 = XorCipher.xorDecode(new byte[]{}, new byte[]{});
                    DateFormat format = new SimpleDateFormat(pattern2, Locale.getDefault());
                    Date date = format.parse(savedDate);
                    // The millisecond gap is divided by 86400000, the milliseconds in a day, and
                    // rounded. A saved date one day earlier gives 86400000 / 86400000 = 1, so the
                    // event is logged. A 23-hour gap across a clock change gives about 0.96, which
                    // rounds to 1. A gap of two or more days never matches, and a parse failure
                    // counts as no match.
                    nextDay = Math.round((format.parse(today).getTime() - date.getTime()) / 86400000d) == 1L;
                } catch (Exception e) {
                    nextDay = false;
                }
                if (nextDay) {
                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
                    String eventName = XorCipher.xorDecode(new byte[]{}, new byte[]{});
                    firebaseAnalytics.logEvent(eventName, null);
                    SharedPreferences.Editor editor2 = getSharedPreferences(AppUtils.getPrefsFileName(this), 0).edit();
                    editor2.putBoolean(reportedKey, true);
                    editor2.commit();
                }
            }
        }
        // Runs after the billing manager is fully wired, because refreshPurchases reads its state.
        LifecycleLauncher.launch();
        Services.instance.refreshPurchases();
        initLibraries();

        // Chooses the ad provider from the device check.
        if(AppDelegate.instance.delegate == null) {
            // firstInstance was set by the initLibraries call just above. If the device check
            // throws, the exception is caught and AdMobProvider is used.
            MyApplication application = MyApplication.firstInstance;
            boolean isEmulator;
            try {
                DeviceInfo.init(application);
                String manufacturer = DeviceInfo.manufacturer;
                String emulatorMarker = DeviceInfo.emulatorMarker;
                isEmulator = manufacturer.equalsIgnoreCase(emulatorMarker);

            } catch (Exception e) {
                e.printStackTrace();
                isEmulator = false;
            }

            if (isEmulator) {
                UnityAdProvider unityAdProvider = UnityAdProvider.INSTANCE;
                AppDelegate.instance.delegate = unityAdProvider;
                unityAdProvider.gameId = "";
            } else {
                AppDelegate.instance.delegate = AdMobProvider.INSTANCE;
            }
        }


        // The delegate may already have been set before this onCreate; in that case the check
        // above was skipped and the existing provider is configured.
        AdsProvider customAdsListener = (AdsProvider) AppDelegate.instance.delegate;


        if (customAdsListener != null) {

            AppDelegate.instance.delegate = customAdsListener;
            AdBuilder adBuilder = new AdBuilder();
            AdObject loadUnit = AdUnits.loadUnit;
            // The load unit uses mode 1 and a timeout of 3000000 ms, which is 50 minutes.
            AdLoadConfig adLoadConfig = new AdLoadConfig(0);
            adLoadConfig.adUnit = loadUnit;
            adLoadConfig.mode = 1;
            adLoadConfig.timeout = 3000000L;
            if (adBuilder != null) {
                adBuilder.loadConfig = adLoadConfig;
            }

            LongTimeoutConfig longTimeoutConfig = new LongTimeoutConfig();
            longTimeoutConfig.adUnit = AdUnits.bannerUnit;
            Class[] classes = {SplashActivity.class};
            // removeAll followed by addAll leaves each class in the list exactly once, even if it
            // was already there. This keeps SplashActivity excluded once from banners, and the
            // same is done for the open ad below.
            ArrayList excluded = longTimeoutConfig.excludedActivities;
            excluded.removeAll(Arrays.asList(classes));
            excluded.addAll(Arrays.asList(classes));
            adBuilder.bannerConfig = longTimeoutConfig;

            AdSwitchConfig adSwitchConfig = new AdSwitchConfig();
            adSwitchConfig.adUnit = AdUnits.openAdUnit;
            // The open ad is controlled by the "OpenAd_Switch" key and logs each time it is shown.
            adSwitchConfig.switchKey = "OpenAd_Switch";
            adSwitchConfig.action = new ConfigAction(15);
            adSwitchConfig.logShowEvents = true;
            adSwitchConfig.service = new ServiceContainer();
            Class[] nonInterstitialActivities = {SplashActivity.class};
            ArrayList openAdExcluded = adSwitchConfig.excludedActivities;
            openAdExcluded.removeAll(Arrays.asList(nonInterstitialActivities));
            openAdExcluded.addAll(Arrays.asList(nonInterstitialActivities));
            adBuilder.switchConfig = adSwitchConfig;

            SnapshotCacheState snapshotCacheState = new SnapshotCacheState();
            AdObject snapshotUnit = AdUnits.snapshotUnit;
            SnapshotHolder snapshotHolder = SnapshotHolder.INSTANCE;
            HolderListener[] holderListeners = {new HolderListener(snapshotUnit, snapshotHolder, false)};
            snapshotCacheState.entries.addAll(Arrays.asList(holderListeners));
            // The snapshot cache uses a 30000 ms (30 s) interval with a single holder entry.
            snapshotCacheState.interval = 30000L;
            snapshotCacheState.enabled = true;
            adBuilder.snapshotConfig = snapshotCacheState;

            AdapterConfig adapterConfig = new AdapterConfig(0);
            adapterConfig.adUnit = AdUnits.nativeUnit;
            adBuilder.adapterConfig = adapterConfig;

            // The builder uses a 3000 ms retry delay and a 6000 ms timeout; build() combines all
            // the configs set above into what the provider receives.
            adBuilder.retryDelay = 3000;
            adBuilder.timeout = 6000L;
            adBuilder.enabled = true;

            customAdsListener.initialize(this, adBuilder.build());
        }

        UpdatePrompt updatePrompt = UpdatePrompt.INSTANCE;

        // The config holder's key comes from the byte arrays just above. The holder is wrapped in
        // a TaggedDelegate with tag 7 before the update prompt gets it.
        ConfigHolder configHolder = new ConfigHolder();
        byte[] keyBytes = {};
        byte[] keyMask = {};
        int pos = 0;
        int maskPos = 0;
        while (pos < keyBytes.length) {
            if (maskPos >= 8) {
                maskPos = 0;
            }
            keyBytes[pos] ^= keyMask[maskPos];
            pos++;
            maskPos++;
        }
        configHolder.key = new String(keyBytes, StandardCharsets.UTF_8);
        configHolder.logger = new AnalyticsLogger(16);
        configHolder.component = new library.version.ComponentHolder(this, 16);
        configHolder.service = new ServiceContainer();
        configHolder.item = new ConfigItem();
        updatePrompt.configHolder = new TaggedDelegate(configHolder, 7);

        ConfigItem configItem = new ConfigItem();
        RetryPolicy retryPolicy = new RetryPolicy(7);

        // subscribeActual is called directly, with the same rule a normal RxJava subscribe
        // follows. A NullPointerException passes through unchanged. Any other Throwable is
        // reported to RxJavaPlugins.onError and rethrown as a NullPointerException with the
        // original as its cause, which ends onCreate.
        CallbackObserver subscriber = new CallbackObserver(retryPolicy, 0);
        try {
            configItem.subscribeActual(subscriber);

        } catch (NullPointerException npe) {
            throw npe;
        } catch (Throwable error) {
            RxJavaPlugins.onError(error);
            NullPointerException wrapped = new NullPointerException("subscribeActual failed");
            wrapped.initCause(error);
            throw wrapped;
        }

        UMConfigure.setLogEnabled(false);

        MobclickAgent.PageMode pageMode;

        pageMode = MobclickAgent.PageMode.AUTO;

        Analytics.application = this;
        UMConfigure.init(this, "", "Fake GPS Location", 1, "");
        // The session is reset. Any earlier callbacks are unregistered before the new ones are
        // registered, so one ActivityCallbacks instance receives activity events.
        AnalyticsSession.count = 0;
        AnalyticsSession.lastPage = null;
        AnalyticsSession.startTime = System.currentTimeMillis();
        if (AnalyticsSession.callbacks != null) {
            unregisterActivityLifecycleCallbacks(AnalyticsSession.callbacks);
        }
        ActivityCallbacks activityCallbacks = new ActivityCallbacks(1);
        activityCallbacks.current = null;
        AnalyticsSession.callbacks = activityCallbacks;
        registerActivityLifecycleCallbacks(AnalyticsSession.callbacks);

        // The static launched flag limits the launch event and the background task to one run per
        // process.
        if (!AnalyticsSession.launched) {
            AnalyticsSession.launched = true;
            Analytics.logEvent(this, "sdk_app_launch");
            ExecutorHolder executorHolder = ExecutorHolder.INSTANCE;
            TaskRunnable taskRunnable = new TaskRunnable(this, 6);
            // Creates the shared executor lazily.
            if (executorHolder.executor == null) {
                // The first null check avoids taking the lock once the pool exists. The second
                // check, under the lock, stops two threads from each creating a pool. The queue is
                // an unbounded LinkedBlockingQueue, so the pool never grows beyond corePoolSize,
                // and idle extra threads would be kept for 60 s.
                synchronized (executorHolder.lock) {
                    if (executorHolder.executor == null) {
                        executorHolder.executor = new ThreadPoolExecutor(executorHolder.corePoolSize, executorHolder.maxPoolSize, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new NamedThreadFactory());
                    }
                }
            }
            executorHolder.executor.execute(taskRunnable);
        }

        MobclickAgent.setPageCollectionMode(pageMode);

        // The Facebook SDK is initialized before the logger is built. The same logger instance
        // goes into both static holders, and events flush automatically.
        FacebookSdk.sdkInitialize(this);

        AppEventsLogger.Companion companion = AppEventsLogger.Companion;
        companion.setFlushBehavior(AppEventsLogger.FlushBehavior.AUTO);

        AppEventsLogger newLogger = companion.newLogger(this);

        FacebookLoggerHolder.logger = newLogger;
        billing.BillingEvents.appEventsLogger = newLogger;
        FacebookSdk.setAutoLogAppEventsEnabled(true);
        FacebookSdk.setAdvertiserIDCollectionEnabled(true);


        ActionHolder.action = new ConfigAction(16);
        // The counter starts at 0 and is then registered for activity lifecycle events.
        ActivityCounter activityCounter = new ActivityCounter();
        activityCounter.count = 0;

        registerActivityLifecycleCallbacks(activityCounter);

        // While MyForegroundService.mocking is true the application is not registered, so
        // onVipChanged receives no events. EventBus throws if the same subscriber is registered
        // twice.
        if (!MyForegroundService.mocking) {
            EventBus.getDefault().register(this);
        }




    }

    /** The app subscribes to the purchase event ("refreshVIP"): the billing state is read again so that it follows. */
    @org.greenrobot.eventbus.Subscribe
    public void onVipChanged(java.util.Map<String, String> event) {
        // Only the presence of the key is checked; its value is ignored.
        if (event.containsKey("refreshVIP")) {
            Services.instance.refreshPurchases();
        }
    }
}
