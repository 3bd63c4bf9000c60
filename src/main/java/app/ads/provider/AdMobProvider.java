/*
 * Connects the shared ad-provider base class to AdMob. Each ad-kind accessor returns an AdMob
 * manager singleton, and network id 1 is the tag written onto ad units. setup stores the
 * application and config, registers an activity tracker once, and queues startup tasks.
 * loadSplashAds tags every configured unit and placement, starts a splash or interstitial load,
 * and posts a timeout poller. startSdk picks a thread, and initSdk then initializes MobileAds
 * once. The atomic flags started, initCalled, ready and activityHandled keep these steps in order
 * across repeated calls on the singleton.
 */
package app.ads.provider;

import admob.ActivityTracker;
import admob.AdMobConfig;
import admob.AdapterFactory;
import admobappopen.AdMobAppOpen;
import admobinterstitial.AdMobInterstitial;
import admobrewarded.AdMobRewarded;
import admobsplash.AdMobSplash;
import ads.core.BaseAdsProvider;
import ads.core.AdHostActivity;
import ads.core.AdsProvider;
import ads.core.NetworkConfig;
import appopen.AppOpenAdManager;
import appopen.AppOpenSettings;
import banner.AdManager;
import app.snapshot.HolderListener;
import callbacks.DelayedTask;
import callbacks.InitCallback;
import common.LoadTask;
import init.InitListener;
import interstitial.InterstitialAdManager;
import natives.NativeSettings;
import rewarded.RewardedAdManager;
import rewarded.FullScreenAdSettings;
import setup.ActivitySetupTask;
import splash.SplashAdManager;
import splash.SplashAdRequest;
import threads.Dispatcher;
import timing.TimeoutPoller;
import ads.model.AdObject;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

import location.changer.fake.gps.spoof.emulator.application.MyApplication;

/**
 * Used as a singleton through INSTANCE. The splash path reads splash settings through INSTANCE
 * rather than through this.
 */
public final class AdMobProvider extends BaseAdsProvider {
    public final String tag = AdMobProvider.class.getSimpleName();
    public static final AdMobProvider INSTANCE = new AdMobProvider();
    /**
     * Set by setup. startSdk checks it to choose between running initSdk and handing
     * AdMobSdkInitTask mode 1 to execute.
     */
    public final AtomicBoolean started = new AtomicBoolean(false);
    /**
     * getAndSet returns the previous value, so only the first check in the first setup call adds
     * an ActivityTracker, and every later check is a no-op.
     */
    public final AtomicBoolean initCalled = new AtomicBoolean(false);
    public InitCallback callback = null;

    @Override
    public final int networkId() {
        return 1;
    }

    @Override
    public final InterstitialAdManager interstitialAds() {
        return AdMobInterstitial.getInstance();
    }

    @Override
    public final RewardedAdManager rewardedAds() {
        return AdMobRewarded.INSTANCE;
    }

    @Override
    public final AppOpenAdManager appOpenAds() {
        return AdMobAppOpen.INSTANCE;
    }

    @Override
    public final AdManager bannerAds() {
        return AdManager.instance;
    }

    @Override
    public final SplashAdManager splashAds() {
        return AdMobSplash.getInstance();
    }

    @Override
    public final AdapterFactory adapterFactory() {
        // Each call builds a new factory. The AdMob provider passes 0 where the Unity provider
        // passes 1.
        return new AdapterFactory(0);
    }

    /**
     * These getters read the remote config on every call and do not cache, so they return whatever
     * that config currently holds.
     */
    public final AppOpenSettings getConfig() {
        return remoteConfig().appOpenSettings();
    }

    public final NativeSettings nativeSettings() {
        return remoteConfig().nativeSettings();
    }

    public final FullScreenAdSettings rewardedSettings() {
        return remoteConfig().rewardedSettings();
    }

    @Override
    public final AdsProvider setup(MyApplication application, NetworkConfig config) {
        // started is set before the type check, so it stays true even when the config is rejected.
        this.started.set(true);
        if (!(config instanceof AdMobConfig)) {
            // The exception message is built by XOR-ing data with key, and the key index wraps
            // back to 0 after 8 bytes.
            byte[] data = {};
            byte[] key = {};
            int i = 0;
            int j = 0;
            while (i < data.length) {
                if (j >= 8) {
                    j = 0;
                }
                data[i] ^= key[j];
                i++;
                j++;
            }
            Charset charset = StandardCharsets.UTF_8;
            String message = new String(data, charset);
            throw new IllegalArgumentException(message);
        }
        AdMobConfig adMobConfig = (AdMobConfig) config;
        // Both fields must be set before loadSplashAds or initSdk can use them.
        this.application = application;
        this.networkConfig = adMobConfig;
        if (!this.initCalled.getAndSet(true)) {
            application.addLifecycleListener(new ActivityTracker(0));
        }
        prepare();
        if (!this.initCalled.getAndSet(true)) {
            application.addLifecycleListener(new ActivityTracker(0));
        }
        // Modes 1 and 2 of AdMobStartupTask are queued on the background executor, and prepare()
        // runs before each one.
        Dispatcher.getInstance().runInBackground(new AdMobStartupTask(this, application, 1));
        prepare();
        Dispatcher.getInstance().runInBackground(new AdMobStartupTask(this, application, 2));
        // ready is the flag initSdk sets on its first run. If it is already set, mode 0 goes
        // straight to execute. Otherwise a LoadTask wrapped in a DelayedTask is queued in the
        // background.
        if (this.ready.get()) {
            Dispatcher.getInstance().execute(new AdMobStartupTask(this, application, 0));
        } else {
            LoadTask loadTask = new LoadTask(18, this, application);
            Dispatcher.getInstance().runInBackground(new DelayedTask(this, application, loadTask, 27));
        }
        return this;
    }

    @Override
    public final AdsProvider loadSplashAds(location.changer.fake.gps.spoof.emulator.SplashCallback splashCallback) {
        // The loading branch needs setup to have stored the application first.
        prepare();
        if (this.application == null) {
            byte[] data = {};
            byte[] key = {};
            int i = 0;
            int j = 0;
            while (i < data.length) {
                if (j >= 8) {
                    j = 0;
                }
                data[i] ^= key[j];
                i++;
                j++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(data, charset);
        } else {
            byte[] data = {};
            byte[] key = {};
            int i = 0;
            int j = 0;
            while (i < data.length) {
                if (j >= 8) {
                    j = 0;
                }
                data[i] ^= key[j];
                i++;
                j++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(data, charset);
            // Tags units with network 1. The splash unit is tagged only when splash is enabled,
            // and the other full-screen units only when non-null. Every banner and native
            // placement listener is tagged.
            boolean splashEnabled = AdMobSplash.getInstance().isEnabled();
            BaseAdsProvider provider = INSTANCE;
            if (splashEnabled) {
                AdMobSplash.getInstance().getClass();
                provider.splashSettings().adUnit.setNetwork(1);
            }
            if (interstitialSettings().adUnit != null) {
                interstitialSettings().adUnit.setNetwork(1);
            }
            interstitialSettings().getClass();
            if (getConfig().adUnit != null) {
                getConfig().adUnit.setNetwork(1);
            }
            if (rewardedInterstitialSettings().adUnit != null) {
                rewardedInterstitialSettings().adUnit.setNetwork(1);
            }
            if (rewardedSettings().adUnit != null) {
                rewardedSettings().adUnit.setNetwork(1);
            }
            for (HolderListener holder : remoteConfig().bannerSettings().placements) {
                holder.listener.setNetwork(1);
            }
            for (HolderListener holder : nativeSettings().placements) {
                holder.listener.setNetwork(1);
            }
            // With splash enabled, the splash ad loads and the interstitial unit, if any, is
            // preloaded beside it. Otherwise only the interstitial loads, with a null unit, while
            // holding the interstitial's lock.
            if (AdMobSplash.getInstance().isEnabled()) {
                AdMobSplash splash = AdMobSplash.getInstance();
                MyApplication application = this.application;
                AdObject adUnit = provider.splashSettings().adUnit;
                splash.load(application, new SplashAdRequest(adUnit, false, true));
                if (interstitialSettings().adUnit != null) {
                    AdMobInterstitial.getInstance().preload(this.application, interstitialSettings().adUnit);
                }
            } else {
                AdMobInterstitial interstitial = AdMobInterstitial.getInstance();
                MyApplication application = this.application;
                synchronized (interstitial.lock) {
                    interstitial.load(application, null);
                }
            }
            // new Handler() binds to the calling thread's Looper, so this method must be called on
            // a Looper thread. The first poll is posted after checkInterval ms and carries the
            // wait task, the start time and splashTimeout.
            int timeout = remoteConfig().splashTimeout();
            int period = remoteConfig().checkInterval();
            SplashWaitTask waitTask = new SplashWaitTask(this, splashCallback, 0);
            Handler handler = new Handler();
            long start = System.currentTimeMillis();
            handler.postDelayed(new TimeoutPoller(waitTask, start, timeout, handler), period);
        }
        return this;
    }

    public final void initSdk(MyApplication application, Activity activity, InitListener listener) {
        // Runs prepare() before reading remoteConfig below.
        prepare();
        byte[] data = {};
        byte[] key = {};
        int i = 0;
        int j = 0;
        while (i < data.length) {
            if (j >= 8) {
                j = 0;
            }
            data[i] ^= key[j];
            i++;
            j++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);
        // Only the first call ever reaches MobileAds, because getAndSet flips ready. Later calls
        // go straight to the activity step.
        if (!this.ready.getAndSet(true)) {
            // Ensure AdMob is initialized in main process only
            if (application.isMainProcess()) {
                // For child-directed configs, the request configuration is set before initialize,
                // so the first requests already carry the child tag and the maximum content
                // rating.
                if (remoteConfig().isChildDirected()) {
                    RequestConfiguration.Builder builder = new RequestConfiguration.Builder()
                            .setTagForChildDirectedTreatment(1);
                    byte[] rating = {-101};
                    byte b = rating[0];
                    crypto.XorCipher.xorDecode(rating, new byte[]{});
                    MobileAds.setRequestConfiguration(builder.setMaxAdContentRating(new String(rating, charset)).build());
                }
                // If initialize throws, the stack trace is printed and the listener is handed to
                // InitFallbackTask mode 0 instead.
                try {
                    Context context = application.getApplicationContext();
                    InitCallback initCallback = (InitCallback) listener;
                    MobileAds.initialize(context, new AdMobInitListener(this, initCallback));
                } catch (Exception e) {
                    e.printStackTrace();
                    Dispatcher.getInstance().execute(new InitFallbackTask((InitCallback) listener, 0));
                }
            } else {
                // Processes other than the main one skip the SDK and go straight to
                // InitFallbackTask mode 1.
                Dispatcher.getInstance().execute(new InitFallbackTask((InitCallback) listener, 1));
            }
        }
        if (activity != null) {
            if (activity instanceof AdHostActivity) {
                // Set up activity callbacks only once per provider instance
                if (!this.activityHandled.getAndSet(true)) {
                    Dispatcher.getInstance().execute(new ActivitySetupTask(activity, 2));
                }
            }
        }
    }

    /**
     * After setup, a main-thread caller is moved onto a background AdMobSdkInitTask, so initSdk
     * leaves the main thread. A worker-thread caller runs initSdk directly. Before setup,
     * AdMobSdkInitTask mode 1 goes to execute.
     */
    public final void startSdk(MyApplication application, Activity activity, InitListener listener) {
        InitCallback adCallback = new InitCallback((InitCallback) listener, 14);
        if (this.started.get()) {
            if (Dispatcher.getInstance().isMainThread()) {
                Dispatcher.getInstance().runInBackground(new AdMobSdkInitTask(this, application, activity, adCallback, 0));
            } else {
                initSdk(application, activity, adCallback);
            }
        } else {
            Dispatcher.getInstance().execute(new AdMobSdkInitTask(this, application, activity, adCallback, 1));
        }
    }
}
