/*
 * Gathers the builder's settings into one config that providers read. The constructor copies the
 * builder's fields, then builds the per-format settings from them. The interstitial, app-open,
 * banner and native settings get units only when the matching builder part exists. The rewarded
 * unit comes from AdUnits.rewardUnit at construction. rewardedInterstitial and splash start as new
 * settings with no unit set here. childDirected, testMode, key and rate are not read from the
 * builder and keep their defaults until set.
 */
package ads.core;

import adapter.AdapterConfig;
import adunits.AdUnits;
import app.snapshot.HolderListener;
import app.snapshot.SnapshotCacheState;
import app.snapshot.SnapshotHolder;
import appopen.AppOpenSettings;
import items.AdSwitchConfig;
import loading.AdLoadConfig;
import natives.NativeSettings;
import request.AdBuilder;
import rewarded.FullScreenAdSettings;

/**
 * The ad settings the builder gathers, read by the provider as its remote config.
 */
public class NetworkConfig extends AppConfig {
    public AdLoadConfig loadConfig;
    public AdSettings bannerConfig;
    public AdSwitchConfig switchConfig;
    public SnapshotCacheState snapshotConfig;
    public AdapterConfig adapterConfig;
    public int retryDelay;
    public long timeout;
    public boolean enabled;
    public boolean childDirected;
    public boolean testMode;
    public String key = "";
    /**
     * A rate of 1.0 is returned by sampleRate until something sets a different value.
     */
    public float rate = 1.0F;
    public final AppOpenSettings appOpen = new AppOpenSettings();
    public final NativeSettings natives = new NativeSettings();
    public final NativeSettings banners = new NativeSettings();
    public final FullScreenAdSettings rewarded = new FullScreenAdSettings();
    public final FullScreenAdSettings rewardedInterstitial = new FullScreenAdSettings();
    public final FullScreenAdSettings interstitial = new FullScreenAdSettings();
    public final FullScreenAdSettings splash = new FullScreenAdSettings();

    public NetworkConfig(AdBuilder builder) {
        loadConfig = builder.loadConfig;
        bannerConfig = builder.bannerConfig;
        switchConfig = builder.switchConfig;
        snapshotConfig = builder.snapshotConfig;
        adapterConfig = builder.adapterConfig;
        retryDelay = builder.retryDelay;
        timeout = builder.timeout;
        enabled = builder.enabled;
        if (loadConfig != null) {
            // The interstitial unit is set only when the builder has a load config; otherwise it
            // keeps its default.
            interstitial.adUnit = loadConfig.adUnit;
        }
        if (switchConfig != null) {
            appOpen.adUnit = switchConfig.adUnit;
            // The app-open enabled flag follows the builder's flag only when a switch config
            // exists.
            appOpen.enabled = builder.enabled;
        }
        // A single banner placement is added only when the banner config has a unit; it uses
        // SnapshotHolder.INSTANCE and false.
        if (bannerConfig != null && bannerConfig.adUnit != null) {
            banners.placements.add(new HolderListener(bannerConfig.adUnit, SnapshotHolder.INSTANCE, false));
        }
        if (adapterConfig != null && adapterConfig.adUnit != null) {
            natives.placements.add(new HolderListener(adapterConfig.adUnit, SnapshotHolder.INSTANCE, false));
        }
        // This reads the static field once, so a later change to AdUnits.rewardUnit does not reach
        // this config.
        rewarded.adUnit = AdUnits.rewardUnit;
    }

    public AppOpenSettings appOpenSettings() {
        return appOpen;
    }

    public NativeSettings nativeSettings() {
        return natives;
    }

    public NativeSettings bannerSettings() {
        return banners;
    }

    public SnapshotCacheState getBannerSettings() {
        return snapshotConfig;
    }

    public FullScreenAdSettings rewardedSettings() {
        return rewarded;
    }

    public boolean isChildDirected() {
        return childDirected;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public int splashTimeout() {
        // The long timeout is cast to int; values above Integer.MAX_VALUE wrap around, while an
        // ordinary value such as 6000 comes through unchanged.
        return (int) timeout;
    }

    public int checkInterval() {
        // A fixed 100 that does not come from the builder.
        return 100;
    }

    @Override
    public String getKey() {
        return key;
    }

    public float sampleRate() {
        return rate;
    }
}
