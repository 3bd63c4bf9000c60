/*
 * Connects the shared ad-provider base class to Unity Ads, returning the Unity managers and
 * network id 4. setup accepts only a UnityConfig. It records the config, registers one
 * ActivityTracker, and queues StartupTask mode 1. Then it either runs StartupTask mode 0 when the
 * SDK is ready, or starts initialization with a MultiCallback kept in initResult. loadSplashAds
 * tags units, starts a splash or interstitial load, and posts a timeout poller. initSdk calls
 * UnityAds.initialize once, with UnityInitListener reporting back, and startSdk chooses the thread
 * it runs on.
 */
package app.ads.provider;

import admob.ActivityTracker;
import admob.AdapterFactory;
import ads.core.BaseAdsProvider;
import ads.core.AdHostActivity;
import ads.core.AdsProvider;
import ads.core.AppDelegate;
import ads.core.NetworkConfig;
import appopen.AppOpenAdManager;
import appopen.AppOpenSettings;
import app.snapshot.AdLoader;
import app.snapshot.HolderListener;
import callbacks.InitCallback;
import init.InitListener;
import interstitial.InterstitialAdManager;
import app.callbacks.MultiCallback;
import rewarded.RewardedAdManager;
import setup.ActivitySetupTask;
import splash.SplashAdManager;
import splash.SplashAdRequest;
import crypto.XorCipher;
import threads.Dispatcher;
import timing.TimeoutPoller;
import unity.UnityConfig;
import unityappopen.UnityAppOpen;
import unitybanner.UnityBanner;
import unityinterstitial.UnityInterstitial;
import unityrewarded.UnityRewarded;
import unitysplash.UnitySplash;
import ads.model.AdObject;

import android.app.Activity;
import android.os.Handler;

import com.unity3d.ads.UnityAds;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

import location.changer.fake.gps.spoof.emulator.application.MyApplication;

public final class UnityAdProvider extends BaseAdsProvider {
    public static final UnityAdProvider INSTANCE = new UnityAdProvider();
    public final AtomicBoolean started = new AtomicBoolean(false);
    public final AtomicBoolean initCalled = new AtomicBoolean(false);
    /**
     * Holds the MultiCallback that setup wraps and passes to startSdk when the SDK is not ready
     * yet.
     */
    public MultiCallback initResult = null;
    /**
     * initSdk assigns this only in test mode, before passing it to UnityAds.initialize.
     */
    public String gameId = null;

    public final void initSdk(final MyApplication application, Activity activity, final InitListener listener) {
        prepare();
        XorCipher.xorDecode(new byte[]{},
                new byte[]{});
        // Only the first call does any work. In the main process it calls UnityAds.initialize with
        // the test-mode flag. In other processes the callback gets a null-built AppDelegate,
        // either at once on the main thread or through InitFallbackTask mode 25 posted to the UI
        // thread.
        if (!this.ready.getAndSet(true)) {
            if (application.isMainProcess()) {
                remoteConfig().isChildDirected();
                if (remoteConfig().isTestMode()) {
                    this.gameId = XorCipher.xorDecode(new byte[]{}, new byte[]{});
                }
                UnityAds.initialize(application.getApplicationContext(), this.gameId, remoteConfig().isTestMode(),
                        new UnityInitListener(application, (InitCallback) listener));
            } else if (Dispatcher.getInstance().isMainThread()) {
                AppDelegate appDelegate = new AppDelegate(null);
                ((InitCallback) listener).onInitialized(appDelegate);
            } else {
                Dispatcher.getInstance().runOnUiThread(new InitFallbackTask((InitCallback) listener, 25));
            }
        }
        // Returns unless the activity is an AdHostActivity and is the first one seen. instanceof
        // is already false for null, so the null test only short-circuits the check.
        if (activity == null || !(activity instanceof AdHostActivity) ||
                this.activityHandled.getAndSet(true)) {
            return;
        }
        Dispatcher.getInstance().runOnUiThread(new ActivitySetupTask(activity, 3));
    }

    public final AppOpenSettings getConfig() {
        return remoteConfig().appOpenSettings();
    }

    @Override
    public final RewardedAdManager rewardedAds() {
        return UnityRewarded.INSTANCE;
    }

    @Override
    public final int networkId() {
        // This is the value that loadSplashAds passes to setNetwork for the Unity-tagged units.
        return 4;
    }

    @Override
    public final SplashAdManager splashAds() {
        return UnitySplash.getInstance();
    }

    @Override
    public final AdapterFactory adapterFactory() {
        // The Unity provider passes 1 where the AdMob provider passes 0.
        return new AdapterFactory(1);
    }

    @Override
    public final InterstitialAdManager interstitialAds() {
        return UnityInterstitial.getInstance();
    }

    @Override
    public final AppOpenAdManager appOpenAds() {
        // The XOR result is built and then discarded, and the UnityAppOpen singleton is returned
        // either way.
        byte[] b = {};
        byte[] sb = {};
        int i = 0, j = 0;
        int im = b.length;
        int jm = sb.length;
        while (i < im) {
            if (j >= jm) {
                j = 0;
            }
            b[i] ^= sb[j];
            i++;
            j++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(b, charset);
        return UnityAppOpen.INSTANCE;
    }

    @Override
    public final AdLoader bannerAds() {
        return UnityBanner.INSTANCE;
    }

    @Override
    public final AdsProvider setup(MyApplication application, NetworkConfig config) {
        // started is set only after the type check passes, so a rejected config leaves it false.
        if (config instanceof UnityConfig) {
            this.started.set(true);
            UnityConfig unityConfig = (UnityConfig) config;
            this.application = application;
            this.networkConfig = unityConfig;
            // getAndSet ensures that one ActivityTracker is added across both checks and across
            // repeated setup calls.
            if (!this.initCalled.getAndSet(true)) {
                application.addLifecycleListener(new ActivityTracker(1));
            }
            prepare();
            if (!this.initCalled.getAndSet(true)) {
                application.addLifecycleListener(new ActivityTracker(1));
            }
            // StartupTask mode 1 runs the config sync and the sampling decision in the background.
            Dispatcher.getInstance().runInBackground(new StartupTask(this, application, 1));
            prepare();
            // If initSdk has already run, the app-open setup in mode 0 runs at once. Otherwise
            // initialization starts here, but only when remoteConfig() is non-null.
            if (this.ready.get()) {
                Dispatcher.getInstance().execute(new StartupTask(this, application, 0));
            } else {
                MultiCallback multiCallback = new MultiCallback(13);
                this.initResult = multiCallback;
                if (remoteConfig() != null) {
                    startSdk(application, null, new InitCallback(multiCallback, 15));
                }
            }
            return this;
        }
        // Any other config type reaches this point and throws IllegalArgumentException. Its
        // message is XOR-built with a key index that wraps every 8 bytes.
        byte[] data = {};
        byte[] key = {};
        int i = 0, j = 0;
        while (i < data.length) {
            if (j >= 8) {
                j = 0;
            }
            data[i] ^= key[j];
            i++;
            j++;
        }
        Charset charset = StandardCharsets.UTF_8;
        String errorMessage = new String(data, charset);
        throw new IllegalArgumentException(errorMessage);
    }

    @Override
    public final AdsProvider loadSplashAds(location.changer.fake.gps.spoof.emulator.SplashCallback splashCallback) {
        prepare();
        // Loading needs both the application and the config that setup stores.
        if (this.application != null && this.networkConfig != null) {
            byte[] b = {};
            byte[] sb = {};
            int i = 0, j = 0;
            int im = 25;
            while (i < im) {
                if (j >= 8) {
                    j = 0;
                }
                b[i] ^= sb[j];
                i++;
                j++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(b, charset);

            // Splash, interstitial, rewarded-interstitial and banner units get network 4. The
            // setNetwork calls below give the app-open, rewarded and native units network 1.
            boolean splashEnabled = UnitySplash.getInstance().isEnabled();
            BaseAdsProvider provider = UnityAdProvider.INSTANCE;

            if (splashEnabled) {
                UnitySplash.getInstance().getClass();
                provider.splashSettings().adUnit.setNetwork(4);
            }
            if (interstitialSettings().adUnit != null) {
                interstitialSettings().adUnit.setNetwork(4);
            }
            interstitialSettings().getClass();
            if (getConfig().adUnit != null) {
                getConfig().adUnit.setNetwork(1);
            }
            if (rewardedInterstitialSettings().adUnit != null) {
                rewardedInterstitialSettings().adUnit.setNetwork(4);
            }
            if (remoteConfig().rewardedSettings().adUnit != null) {
                remoteConfig().rewardedSettings().adUnit.setNetwork(1);
            }

            for (HolderListener holder : remoteConfig().bannerSettings().placements) {
                holder.listener.setNetwork(4);
            }

            for (HolderListener holder : remoteConfig().nativeSettings().placements) {
                holder.listener.setNetwork(1);
            }

            // With splash enabled, the splash ad loads and the interstitial unit, if any, is
            // preloaded with it. Otherwise only the interstitial loads, with a null unit, while
            // holding its lock.
            if (UnitySplash.getInstance().isEnabled()) {
                UnitySplash splash = UnitySplash.getInstance();
                MyApplication application = this.application;
                AdObject adUnit = provider.splashSettings().adUnit;
                SplashAdRequest request = new SplashAdRequest(adUnit, false, true);
                splash.load(application, request);
                if (interstitialSettings().adUnit != null) {
                    UnityInterstitial.getInstance().preload(this.application, interstitialSettings().adUnit);
                }
            } else {
                UnityInterstitial interstitial = UnityInterstitial.getInstance();
                MyApplication application = this.application;
                synchronized (interstitial.lock) {
                    interstitial.load(application, null);
                }
            }
            // The Handler binds to the calling thread's Looper. The first poll is posted after
            // checkInterval ms, with the wait task, the start time and splashTimeout.
            int delay = remoteConfig().splashTimeout();
            int interval = remoteConfig().checkInterval();
            SplashWaitTask waitTask = new SplashWaitTask(this, splashCallback, 1);
            Handler handler = new Handler();
            final long start = System.currentTimeMillis();
            handler.postDelayed(new TimeoutPoller(waitTask, start, delay, handler), interval);
        } else {
            byte[] b = {};
            byte[] sb = {};
            int i = 0, j = 0;
            int im = 80;
            while (i < im) {
                if (j >= 8) {
                    j = 0;
                }
                b[i] ^= sb[j];
                i++;
                j++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(b, charset);
        }
        return this;
    }

    /**
     * After setup, a main-thread caller is moved onto a background UnitySdkInitTask mode 0, and a
     * worker-thread caller runs initSdk directly. Before setup, UnitySdkInitTask mode 1 goes to
     * execute.
     */
    public final void startSdk(MyApplication application, Activity activity, InitListener listener) {
        InitCallback initCallback = new InitCallback(listener, 15);
        if (this.started.get()) {
            if (Dispatcher.getInstance().isMainThread()) {
                Dispatcher.getInstance().runInBackground(new UnitySdkInitTask(this, application, activity, initCallback, 0));
            } else {
                initSdk(application, activity, initCallback);
            }
        } else {
            Dispatcher.getInstance().execute(new UnitySdkInitTask(this, application, activity, initCallback, 1));
        }
    }
}
