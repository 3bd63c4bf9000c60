/*
 * Collects the ad settings as public fields, then build() picks the network config from the active
 * provider. Network id 4 gets a UnityConfig; anything else, including no provider yet, gets an
 * AdMobConfig. Both configs are constructed from this builder, so its fields should be filled
 * before build() is called. The result is also stored in ConfigItem.remoteConfig.
 */
package request;

import adapter.AdapterConfig;
import admob.AdMobConfig;
import ads.core.BaseAdsProvider;
import ads.core.AdSettings;
import ads.core.AppDelegate;
import ads.core.NetworkConfig;
import app.snapshot.SnapshotCacheState;
import config.ConfigItem;
import items.AdSwitchConfig;
import loading.AdLoadConfig;
import unity.UnityConfig;

/**
 * Gathers the ad settings at start; build() makes the setup of the chosen provider.
 */
public final class AdBuilder {
    public AdLoadConfig loadConfig;
    public AdSettings bannerConfig;
    public AdSwitchConfig switchConfig;
    public SnapshotCacheState snapshotConfig;
    public AdapterConfig adapterConfig;
    public int retryDelay;
    public long timeout;
    public boolean enabled;

    public NetworkConfig build() {
        BaseAdsProvider provider = (BaseAdsProvider) AppDelegate.instance.delegate;
        NetworkConfig config = provider != null && provider.networkId() == 4 ? new UnityConfig(this) : new AdMobConfig(this);
        ConfigItem.remoteConfig = config;
        return config;
    }
}
