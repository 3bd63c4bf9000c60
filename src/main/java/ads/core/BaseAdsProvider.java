/*
 * The shared base of an ad provider. Subclasses supply the network id and one manager per format,
 * and the AdsProvider getters forward to those managers. The settings live in networkConfig.
 * prepare creates a default config on first read, so a settings accessor never returns from a null
 * config, even before setup. initialize hands over to the subclass's setup, which must receive a
 * NetworkConfig.
 */
package ads.core;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

import adapter.AdAdapter;
import admob.AdapterFactory;
import ads.AdPresenter;
import app.mock.core.ActivityCallback;
import app.snapshot.AdLoader;
import appopen.AppOpenAdManager;
import appopen.AppOpenSettings;
import interstitial.InterstitialAdManager;
import location.changer.fake.gps.spoof.emulator.LocationConfig;
import location.changer.fake.gps.spoof.emulator.SplashCallback;
import location.changer.fake.gps.spoof.emulator.application.MyApplication;
import placement.AdPlacement;
import request.AdBuilder;
import rewarded.RewardedAdManager;
import rewarded.FullScreenAdSettings;
import splash.SplashAdManager;
import tracking.AdTracker;

/**
 * Base of an ad provider (AdMob, Unity): holds its setup and hands out its format managers.
 */
public abstract class BaseAdsProvider implements AdsProvider {
    public MyApplication application;
    public NetworkConfig networkConfig;
    /**
     * Three flags that start as false, false and true; their meaning is set by the code that
     * changes them.
     */
    public final AtomicBoolean ready = new AtomicBoolean(false);
    public final AtomicBoolean activityHandled = new AtomicBoolean(false);
    public final AtomicBoolean sampled = new AtomicBoolean(true);

    public abstract int networkId();

    public abstract InterstitialAdManager interstitialAds();

    public abstract RewardedAdManager rewardedAds();

    public abstract AppOpenAdManager appOpenAds();

    public abstract AdLoader bannerAds();

    public abstract SplashAdManager splashAds();

    public abstract AdapterFactory adapterFactory();

    public abstract AdsProvider setup(MyApplication application, NetworkConfig config);

    public abstract AdsProvider loadSplashAds(SplashCallback splashCallback);

    /** The app-open ad's settings, read by the app-open flow and as the format adapters' load settings. */
    public abstract AppOpenSettings getConfig();

    /**
     * Settings can be read before setup: an empty setup stands in until then.
     */
    public final void prepare() {
        // Creates the config from a fresh AdBuilder only while none exists; a config assigned by
        // setup is never replaced here.
        if (networkConfig == null) {
            networkConfig = new NetworkConfig(new AdBuilder());
        }
    }

    public final NetworkConfig remoteConfig() {
        prepare();
        return networkConfig;
    }

    public final FullScreenAdSettings interstitialSettings() {
        // Returns the config's own settings object, so changes made through it are seen by every
        // reader.
        return remoteConfig().interstitial;
    }

    public final FullScreenAdSettings rewardedInterstitialSettings() {
        return remoteConfig().rewardedInterstitial;
    }

    public final FullScreenAdSettings splashSettings() {
        return remoteConfig().splash;
    }

    public final Context getContext() {
        // Returns the application field, which stays null until it is assigned.
        return application;
    }

    /**
     * Nothing to fetch: the settings come from the builder.
     */
    public static void syncConfig(Context context) {
    }

    @Override
    public int getMode() {
        return networkId();
    }

    @Override
    public AdPlacement getPlacement() {
        // Always null, as is getTracker, so callers must handle a missing placement or tracker.
        return null;
    }

    @Override
    public AdLoader getLoader() {
        return bannerAds();
    }

    @Override
    public AdPresenter getPresenter() {
        // The interstitial manager also serves as the presenter, the app-open manager as the
        // activity callback and the rewarded manager as the adapter.
        return interstitialAds();
    }

    @Override
    public AdTracker getTracker() {
        return null;
    }

    @Override
    public ActivityCallback getActivityCallback() {
        return appOpenAds();
    }

    @Override
    public AdsProvider initialize(MyApplication application, AppConfig config) {
        // The config must be a NetworkConfig; any other AppConfig subclass fails this cast with a
        // ClassCastException.
        return setup(application, (NetworkConfig) config);
    }

    @Override
    public AdAdapter getAdapter() {
        return rewardedAds();
    }

    @Override
    public AdsProvider withConfig(LocationConfig locationConfig) {
        // The location config is ignored; the same provider is returned, so the call can still be
        // chained.
        return this;
    }
}
